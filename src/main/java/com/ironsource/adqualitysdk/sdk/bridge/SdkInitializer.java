package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * The SDK core's start: follows the app's activities, keeps the ad listener the detected ads go to, and reports
 * the init to the bridge's init listener.
 */
public final class SdkInitializer {
    private static SdkInitializer instance;

    private Context context;
    private String appKey;
    private ISAdQualityAdListener adListener;

    public static synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    public final synchronized void init(Context context, String appKey, ISAdQualityInitListener initListener,
                                        ISAdQualityAdListener adListener) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.adListener = adListener;
        ActivityHolder.getInstance().init(this.context);
        initListener.adQualitySdkInitSuccess();
    }

    /** An ad shown in the app: handed to the ad listener. */
    public final void adDisplayed(String adUnitId, ISAdQualityAdType adType) {
        if (this.adListener != null) {
            this.adListener.adDisplayed(adUnitId, adType);
        }
    }

    public final void adClosed(String adUnitId, ISAdQualityAdType adType) {
        if (this.adListener != null) {
            this.adListener.adClosed(adUnitId, adType);
        }
    }
}
