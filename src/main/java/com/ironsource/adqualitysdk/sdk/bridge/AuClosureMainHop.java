package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosureMainHop extends TaskBase {
    final MainRelayTask outer;

    AuClosureMainHop(MainRelayTask outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeOnMain(new AuClosureAsyncHop(this));
    }
}
