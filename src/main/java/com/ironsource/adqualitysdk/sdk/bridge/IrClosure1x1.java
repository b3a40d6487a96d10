package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class IrClosure1x1 extends Task2 {
    private ReadStoredRequestsTask task;

    IrClosure1x1(ReadStoredRequestsTask irClosure) {
        this.task = irClosure;
    }

    @Override
    public final void execute() {
        this.task.callback.onListReady(new ArrayList<>());
    }
}
