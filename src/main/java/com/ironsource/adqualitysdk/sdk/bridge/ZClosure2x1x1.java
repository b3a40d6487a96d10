package com.ironsource.adqualitysdk.sdk.bridge;

final class ZClosure2x1x1 extends Task2 {
    private ImmediateReportCallback owner;
    private ServerMessage message;

    ZClosure2x1x1(ImmediateReportCallback owner, ServerMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.outer.listener.onSuccess(message);
    }
}
