package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerCheckTask extends TaskBase {
    private FrameTickerRegisterTask register;

    FrameTickerCheckTask(FrameTickerRegisterTask register) {
        this.register = register;
    }

    @Override
    public final void runTask() {
        FrameTicker.access$31000(register.starter.ticker);
    }
}
