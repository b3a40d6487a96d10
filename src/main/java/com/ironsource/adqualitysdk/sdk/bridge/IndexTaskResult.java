/*
 * Carries the count IndexTask computed to that task's callback; IndexTask posts it through
 * TaskExecutor after reading storage.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IndexTaskResult extends TaskBase {
    private int index;
    private IndexTask task;

    IndexTaskResult(IndexTask indexTask, int i) {
        this.task = indexTask;
        this.index = i;
    }

    @Override
    public final void execute() {
        this.task.callback.onResult(this.index);
    }
}
