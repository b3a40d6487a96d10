package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class RClosure4x4 implements EventReceivedListener {
    private SdkBridgeInitTask outer;

    RClosure4x4(SdkBridgeInitTask closure) {
        this.outer = closure;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventReceivedListener
    public void onEventReceived(JSONObject jSONObject) {
        BroadcastSender.sendBroadcast(SdkBridge.access$31100(this.outer.this$0), StringDecryptor.stringConstant38, jSONObject);
    }
}
