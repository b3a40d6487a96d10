/*
 * When run, queues an InitTimeoutCheckTask on TaskExecutor, which decides between reporting init
 * success and a timeout failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitTimeoutTask extends TaskBase {
    final SdkInitializer outer;

    InitTimeoutTask(SdkInitializer outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeQueued(new InitTimeoutCheckTask(this));
    }
}
