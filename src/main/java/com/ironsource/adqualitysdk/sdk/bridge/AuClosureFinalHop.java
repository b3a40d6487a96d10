package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosureFinalHop extends TaskBase {
    private MainRelayAsyncHop owner;

    AuClosureFinalHop(MainRelayAsyncHop owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeOnMain(this.owner.outer.outer.task);
    }
}
