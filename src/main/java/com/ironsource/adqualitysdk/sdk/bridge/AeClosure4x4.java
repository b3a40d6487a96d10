package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AeClosure4x4 extends TaskBase {

    private EventBuildTask outer;
    private JSONObject eventData;

    AeClosure4x4(EventBuildTask outer, JSONObject eventData) {
        this.outer = outer;
        this.eventData = eventData;
    }

    @Override
    public final void execute() {
        outer.listener.onEventGenerated(eventData);
    }
}
