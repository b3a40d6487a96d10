package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Second hop of a relay: it queues MainRelayFinalHop with TaskExecutor.executeAsync, keeping
 * itself as the route back.
 */
final class MainRelayAsyncHop extends TaskBase {
    final MainRelayMainHop outer;

    /**
     * This link lets MainRelayFinalHop reach back through outer to the original runnable.
     */
    MainRelayAsyncHop(MainRelayMainHop outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeAsync(new MainRelayFinalHop(this));
    }
}
