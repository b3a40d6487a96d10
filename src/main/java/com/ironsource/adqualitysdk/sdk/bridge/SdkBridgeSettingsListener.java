/*
 * When the settings controller reports its settings ready, the SDK controller is started or
 * stopped as the current config says.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SdkBridgeSettingsListener implements SettingsController.SettingsListener {
    private SdkBridgeInitTask outer;

    SdkBridgeSettingsListener(SdkBridgeInitTask closure) {
        this.outer = closure;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SettingsController.SettingsListener
    public final void onSettingsReady() {
        SdkBridge.applyControllerConfig(this.outer.sdkBridge);
    }
}
