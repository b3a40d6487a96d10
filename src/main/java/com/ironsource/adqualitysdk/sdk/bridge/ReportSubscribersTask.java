/*
 * Tells each EventSubscriber in a list of one event JSON, in list order, when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class ReportSubscribersTask extends TaskBase {
    private List list;
    private JSONObject object;

    /**
     * ReportTracker passes a copy of its subscriber list, so a subscribe during delivery does not
     * disturb this loop.
     */
    ReportSubscribersTask(List subscribers, JSONObject payload) {
        this.list = subscribers;
        this.object = payload;
    }

    @Override
    public final void run() {
        for (EventSubscriber subscriber : (List<EventSubscriber>) list) {
            subscriber.onEventReceived(object);
        }
    }
}
