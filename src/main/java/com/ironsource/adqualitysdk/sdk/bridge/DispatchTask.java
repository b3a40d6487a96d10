/*
 * Wraps one Task so that running this wrapper passes it to TaskExecutor.execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends TaskBase {
    private Task task;

    DispatchTask(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TaskExecutor.execute(this.task);
    }
}
