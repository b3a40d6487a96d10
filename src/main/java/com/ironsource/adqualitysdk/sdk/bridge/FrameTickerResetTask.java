/*
 * Clears the ticker's scheduled flag so the running FrameTickerTask stops the next time it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerResetTask extends TaskBase {
    private FrameTicker ticker;

    FrameTickerResetTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void runTask() {
        FrameTicker.clearScheduled(ticker);
    }
}
