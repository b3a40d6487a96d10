/*
 * Answers a stored-request read with a new empty ArrayList through the read task's callback, on
 * whichever executor runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyRequestListResult extends TaskBase {
    private ReadStoredRequestsTask task;

    EmptyRequestListResult(ReadStoredRequestsTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        this.task.callback.onListReady(new ArrayList<>());
    }
}
