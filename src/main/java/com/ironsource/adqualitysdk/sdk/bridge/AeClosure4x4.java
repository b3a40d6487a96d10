package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AeClosure4x4 extends TaskBase {

    private AeClosure4 outer;
    private JSONObject eventData;

    AeClosure4x4(AeClosure4 outer, JSONObject eventData) {
        this.outer = outer;
        this.eventData = eventData;
    }

    @Override
    public final void execute() {
        outer.listener.onEventGenerated(eventData);
    }
}
