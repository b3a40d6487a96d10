package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosureFinalHop extends TaskBase {
    private AuClosureAsyncHop owner;

    AuClosureFinalHop(AuClosureAsyncHop owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeOnMain(this.owner.outer.outer.task);
    }
}
