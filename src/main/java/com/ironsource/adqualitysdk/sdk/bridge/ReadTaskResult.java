/*
 * Holds a string and, when executed, hands it to the onValue callback of the StorageReadTask it
 * was built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadTaskResult extends TaskBase {
    private StorageReadTask task;
    private String value;

    ReadTaskResult(StorageReadTask readTask, String str) {
        this.task = readTask;
        this.value = str;
    }

    @Override
    public final void execute() {
        this.task.callback.onValue(this.value);
    }
}
