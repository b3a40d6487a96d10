package com.ironsource.adqualitysdk.sdk.bridge;

final class IsClosure2 extends Task2 {
    final Storage.StringCallback callback;
    private String key;
    private Storage storage;

    IsClosure2(Storage storage, String str, Storage.StringCallback callback) {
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
