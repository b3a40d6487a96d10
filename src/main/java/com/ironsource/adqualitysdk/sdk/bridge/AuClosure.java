package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosure extends TaskBase {
    final Runnable task;

    AuClosure(Runnable task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeAsync(new AuClosureMainHop(this));
    }
}
