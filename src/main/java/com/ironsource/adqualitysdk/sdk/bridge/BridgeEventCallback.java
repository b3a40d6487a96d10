/*
 * Turns a command result into an event for the bridge's chain, delivered three times in this
 * order: at once on the caller's thread, then as an EventTask on the SDK queue, then as one posted
 * to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeEventCallback implements CommandCallback {
    final BridgeContext bridge;

    BridgeEventCallback(BridgeContext bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onResult(String str, List<Object> list) {
        BridgeContext.postChainEvent(this.bridge, str, true, false, list);
        BridgeContext.runOnMainOrQueue(this.bridge, new EventTask(this, str, false, list), false);
        BridgeContext.runOnMainOrQueue(this.bridge, new EventTask(this, str, true, list), true);
    }
}
