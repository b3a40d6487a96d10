package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * First hop after MainRelayTask: it queues MainRelayAsyncHop with TaskExecutor.executeOnMain and
 * links to itself.
 */
final class MainRelayMainHop extends TaskBase {
    final MainRelayTask outer;

    MainRelayMainHop(MainRelayTask outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeOnMain(new MainRelayAsyncHop(this));
    }
}
