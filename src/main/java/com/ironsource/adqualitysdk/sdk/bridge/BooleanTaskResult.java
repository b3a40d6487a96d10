/*
 * Holds a boolean and, when executed, passes it to the callback of the StorageContainsTask it was
 * built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class BooleanTaskResult extends TaskBase {
    private boolean result;
    private StorageContainsTask task;

    BooleanTaskResult(StorageContainsTask booleanTask, boolean z) {
        this.task = booleanTask;
        this.result = z;
    }

    @Override
    public final void execute() {
        this.task.callback.onResult(this.result);
    }
}
