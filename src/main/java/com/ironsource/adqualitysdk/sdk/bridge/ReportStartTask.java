/*
 * Holds an event's JSON and two arguments so a start report can run later as a task; execute
 * passes all three to EventHandler.reportStart.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ReportStartTask extends TaskBase {
    private EventHandler eventHandler;
    private JSONObject eventJson;
    private Object arg1;
    private Object arg2;

    ReportStartTask(final EventHandler eventHandler, final JSONObject eventJson, final Object arg1, final Object arg2) {
        this.eventHandler = eventHandler;
        this.eventJson = eventJson;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void execute() {
        eventHandler.reportStart(eventJson, arg1, arg2);
    }
}
