/*
 * Loads stored requests whose keys match a wildcard pattern, parses each stored JSON value back
 * into a Request, and posts the list, or a separate empty-result task, through TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Reads up to limit stored requests on the storage thread and hands them to the callback on the main thread. */
final class ReadStoredRequestsTask extends TaskBase {
    private RequestDispatcher dispatcher;
    private int limit;
    final RequestDispatcher.ListCallback callback;

    ReadStoredRequestsTask(RequestDispatcher dispatcher, int limit, RequestDispatcher.ListCallback callback) {
        this.dispatcher = dispatcher;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        // At most limit entries come back; the pattern is the one prefixedKey builds from "*" for
        // this dispatcher.
        Map<String, String> stored = RequestDispatcher.storageOf(dispatcher).findAll(RequestDispatcher.prefixedKey(dispatcher, "*"), limit);
        // An empty map gets its own result task instead of an empty list built here.
        if (stored.isEmpty()) {
            TaskExecutor.post(new EmptyRequestListResult(this));
            return;
        }
        List<Request> list = new ArrayList<>();
        for (String value : stored.values()) {
            // A stored value that is not valid JSON throws JSONException out of execute, so no
            // result is posted for that run.
            list.add(RequestDispatcher.fromJson(new JSONObject(value)));
        }
        TaskExecutor.post(new RequestListResult(this, list));
    }
}
