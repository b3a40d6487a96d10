/*
 * Adds a callback to the ticker's listener set and starts the frame loop if it was idle; adding a
 * duplicate leaves the set unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerAddTask extends TaskBase {
    private FrameTicker ticker;
    private Callback callback;

    FrameTickerAddTask(FrameTicker ticker, Callback callback) {
        this.ticker = ticker;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        ticker.listeners.add(callback);
        FrameTicker.scheduleIfNeeded(ticker);
    }
}
