package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosureAsyncHop extends TaskBase {
    final MainRelayMainHop outer;

    AuClosureAsyncHop(MainRelayMainHop outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeAsync(new AuClosureFinalHop(this));
    }
}
