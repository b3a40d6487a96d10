/*
 * Handles an activity becoming hidden by queueing a reset of the owning ticker, which clears its
 * scheduled flag and lets the frame loop end.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerPauseTask extends TaskBase {
    private FrameTickerActivityCallbacks callbacks;

    FrameTickerPauseTask(FrameTickerActivityCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void runTask() {
        FrameTicker ticker = callbacks.starter.ticker;
        TaskExecutor.execute(new FrameTickerResetTask(ticker));
    }
}
