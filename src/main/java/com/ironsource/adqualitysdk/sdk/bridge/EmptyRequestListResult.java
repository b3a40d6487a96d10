package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyRequestListResult extends TaskBase {
    private ReadStoredRequestsTask task;

    EmptyRequestListResult(ReadStoredRequestsTask irClosure) {
        this.task = irClosure;
    }

    @Override
    public final void execute() {
        this.task.callback.onListReady(new ArrayList<>());
    }
}
