/*
 * After registration, starts the frame loop for listeners that were added before start() finished
 * setting up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerCheckTask extends TaskBase {
    private FrameTickerRegisterTask register;

    FrameTickerCheckTask(FrameTickerRegisterTask register) {
        this.register = register;
    }

    @Override
    public final void runTask() {
        FrameTicker.scheduleIfNeeded(register.starter.ticker);
    }
}
