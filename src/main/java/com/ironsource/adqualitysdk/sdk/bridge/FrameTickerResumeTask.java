/*
 * Handles an activity becoming visible by restarting the frame loop when it is stopped and
 * listeners are registered.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerResumeTask extends TaskBase {
    private FrameTickerActivityCallbacks callbacks;

    FrameTickerResumeTask(FrameTickerActivityCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void runTask() {
        FrameTicker.scheduleIfNeeded(callbacks.starter.ticker);
    }
}
