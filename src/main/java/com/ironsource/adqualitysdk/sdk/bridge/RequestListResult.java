/*
 * Task that, when executed, passes its list to the onListReady callback of the
 * ReadStoredRequestsTask it was built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class RequestListResult extends TaskBase {
    private List list;
    private ReadStoredRequestsTask task;

    RequestListResult(ReadStoredRequestsTask task, List list2) {
        this.task = task;
        this.list = list2;
    }

    @Override
    public final void execute() {
        this.task.callback.onListReady(this.list);
    }
}
