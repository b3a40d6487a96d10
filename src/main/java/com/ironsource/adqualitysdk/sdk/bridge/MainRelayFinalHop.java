package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Last hop of a relay: it follows owner.outer.outer back to MainRelayTask and passes the original
 * runnable to TaskExecutor.executeOnMain.
 */
final class MainRelayFinalHop extends TaskBase {
    private MainRelayAsyncHop owner;

    MainRelayFinalHop(MainRelayAsyncHop owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeOnMain(this.owner.outer.outer.task);
    }
}
