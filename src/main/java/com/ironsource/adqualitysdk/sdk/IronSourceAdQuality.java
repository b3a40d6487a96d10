/*
 * A singleton facade that keeps no state of its own beyond the eager instance and the version
 * constant. Initialization, the ad listener and consent are forwarded to the bridge singleton.
 * Revenue reports go instead to the initializer's revenue reporter.
 */
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.SdkBridge;

/**
 * The SDK's public entry: init with the app key and an init listener, the SDK version, the ad listener and the
 * user consent.
 */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    /**
     * Created eagerly at class load, so getInstance never returns null and needs no locking.
     */
    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public final void initialize(Context context, String appKey, ISAdQualityInitListener listener) {
        SdkBridge.getInstance().init(context, appKey, listener);
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        SdkBridge.getInstance().setAdListener(listener);
    }

    public final void setUserConsent(boolean isUserConsent) {
        SdkBridge.getInstance().setUserConsent(isUserConsent);
    }

    public final void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        com.ironsource.adqualitysdk.sdk.bridge.SdkInitializer.getInstance().getRevenueReporter().report(revenue);
    }
}
