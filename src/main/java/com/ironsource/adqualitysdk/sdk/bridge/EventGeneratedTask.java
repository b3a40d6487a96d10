/*
 * Delivers a finished event's JSON to the listener held by the EventBuildTask that built it, as a
 * separate task submitted after building.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventGeneratedTask extends TaskBase {

    private EventBuildTask outer;
    private JSONObject eventData;

    EventGeneratedTask(EventBuildTask outer, JSONObject eventData) {
        this.outer = outer;
        this.eventData = eventData;
    }

    @Override
    public final void execute() {
        outer.listener.onEventGenerated(eventData);
    }
}
