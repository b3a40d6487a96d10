package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosureAsyncHop extends TaskBase {
    final AuClosureMainHop outer;

    AuClosureAsyncHop(AuClosureMainHop outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeAsync(new AuClosureFinalHop(this));
    }
}
