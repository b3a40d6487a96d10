/*
 * Runs on the main-looper handler: registers the ticker's activity callbacks with ActivityHolder,
 * then queues a check that starts the loop if listeners are waiting.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerRegisterTask extends TaskBase {
    final FrameTickerStartTask starter;

    FrameTickerRegisterTask(FrameTickerStartTask starter) {
        this.starter = starter;
    }

    @Override
    public final void runTask() {
        ActivityHolder.getInstance().addListener(starter.ticker.activityCallbacks);
        TaskExecutor.execute(new FrameTickerCheckTask(this));
    }
}
