/*
 * Reads one key from Storage on the thread that runs it, then posts the value with this task to
 * the main thread as a ReadTaskResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StorageReadTask extends TaskBase {
    final Storage.StringCallback callback;
    private String key;
    private Storage storage;

    StorageReadTask(Storage storage, String str, Storage.StringCallback callback) {
        this.storage = storage;
        this.key = str;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        String read = this.storage.read(this.key);
        TaskExecutor.post(new ReadTaskResult(this, read));
    }
}
