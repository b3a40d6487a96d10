package com.ironsource.adqualitysdk.sdk.bridge;

final class BooleanTaskResult extends Task2 {
    private boolean result;
    private IsClosure4 task;

    BooleanTaskResult(IsClosure4 booleanTask, boolean z) {
        this.task = booleanTask;
        this.result = z;
    }

    @Override
    public final void execute() {
        this.task.callback.onResult(this.result);
    }
}
