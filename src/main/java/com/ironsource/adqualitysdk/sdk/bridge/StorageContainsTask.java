/*
 * Calls Storage.contains for one key and age limit on the thread that runs it, then posts the
 * boolean with this task to the main thread as a BooleanTaskResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StorageContainsTask extends TaskBase {
    final Storage.BooleanCallback callback;
    private String key;
    private Storage storage;
    private long timeout;

    StorageContainsTask(Storage storage, String str, long j, Storage.BooleanCallback callback) {
        this.storage = storage;
        this.key = str;
        this.timeout = j;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        boolean contains = this.storage.contains(this.key, this.timeout);
        TaskExecutor.post(new BooleanTaskResult(this, contains));
    }
}
