package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * SdkBridge's init task: hands the app context and key to the SDK core with the bridge's own init and ad listeners.
 */
final class SdkBridgeInitTask extends TaskBase {
    final SdkBridge sdkBridge;
    private final Context context;
    private final String appKey;

    SdkBridgeInitTask(SdkBridge sdkBridge, Context context, String appKey) {
        this.sdkBridge = sdkBridge;
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public final void execute() {
        SettingsController.getInstance().addListener(new SdkBridgeSettingsListener(this));
        ConfigManager.getInstance().addListener(new SdkBridgeConfigListener(this, this.appKey));
        SdkInitializer.getInstance().init(this.context, this.appKey, new SdkBridgeInitListener(this), new SdkBridgeAdListener(this),
                new EventBroadcastListener(this));
    }
}
