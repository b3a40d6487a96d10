package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosure11 extends TaskBase {
    private Runnable task;

    AuClosure11(Runnable onDone) {
        this.task = onDone;
    }

    @Override
    public final void execute() {
        this.task.run();
    }
}
