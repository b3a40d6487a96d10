/*
 * Removes a callback from the listener set. The frame loop keeps running with an empty set and
 * stops only when scheduled is cleared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerRemoveTask extends TaskBase {
    private FrameTicker ticker;
    private Callback callback;

    FrameTickerRemoveTask(FrameTicker ticker, Callback callback) {
        this.ticker = ticker;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        ticker.listeners.remove(callback);
    }
}
