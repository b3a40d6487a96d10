/*
 * Relays each received event as a broadcast through BroadcastSender, using the SDK bridge's
 * context reached through the init task and a fixed constant string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventBroadcastListener implements EventReceivedListener {
    private SdkBridgeInitTask outer;

    EventBroadcastListener(SdkBridgeInitTask closure) {
        this.outer = closure;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventReceivedListener
    public void onEventReceived(JSONObject jSONObject) {
        BroadcastSender.sendBroadcast(SdkBridge.contextOf(this.outer.sdkBridge), StringDecryptor.stringConstant38, jSONObject);
    }
}
