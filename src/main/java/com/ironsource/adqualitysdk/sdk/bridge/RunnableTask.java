/*
 * Adapts a plain Runnable into a TaskBase whose execute just runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunnableTask extends TaskBase {
    private Runnable task;

    RunnableTask(Runnable onDone) {
        this.task = onDone;
    }

    @Override
    public final void execute() {
        this.task.run();
    }
}
