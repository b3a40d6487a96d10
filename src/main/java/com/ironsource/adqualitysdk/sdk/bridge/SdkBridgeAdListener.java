/*
 * Forwards ad displayed and ad closed events from the SDK core to whatever ad listener the app set
 * on the bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class SdkBridgeAdListener implements ISAdQualityAdListener {
    private SdkBridgeInitTask outer;

    SdkBridgeAdListener(SdkBridgeInitTask closure) {
        this.outer = closure;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
    public final void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        // The app's listener is looked up on each event, so one set through setAdListener after
        // init still receives later events; while none is set, the event is dropped.
        if (SdkBridge.adListenerOf(this.outer.sdkBridge) != null) {
            SdkBridge.adListenerOf(this.outer.sdkBridge).adDisplayed(str, iSAdQualityAdType);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
    public final void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (SdkBridge.adListenerOf(this.outer.sdkBridge) != null) {
            SdkBridge.adListenerOf(this.outer.sdkBridge).adClosed(str, iSAdQualityAdType);
        }
    }
}
