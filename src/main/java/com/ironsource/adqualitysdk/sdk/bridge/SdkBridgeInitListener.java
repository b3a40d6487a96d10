/*
 * Relays the SDK core's init outcome to the bridge, which records success and passes either result
 * to the app's init listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class SdkBridgeInitListener implements ISAdQualityInitListener {
    private SdkBridgeInitTask outer;

    SdkBridgeInitListener(SdkBridgeInitTask closure) {
        this.outer = closure;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
    public final void adQualitySdkInitSuccess() {
        // The bridge is marked initialized before the app's listener is told, so isInitialized
        // already returns true inside that callback.
        SdkBridge.notifyInitSuccess(this.outer.sdkBridge);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
    public final void adQualitySdkInitFailed(ISAdQualityInitError iSAdQualityInitError, String str) {
        SdkBridge.notifyInitFailed(this.outer.sdkBridge, iSAdQualityInitError, str);
    }
}
