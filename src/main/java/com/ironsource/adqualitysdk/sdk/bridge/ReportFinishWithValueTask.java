/*
 * Defers the four-argument reportFinish: the event JSON and three arguments are held until the
 * task executes, then passed to EventHandler in the same order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ReportFinishWithValueTask extends TaskBase {
    private EventHandler eventHandler;
    private JSONObject eventJson;
    private Object arg1;
    private Object arg2;
    private Object arg3;

    ReportFinishWithValueTask(final EventHandler eventHandler, final JSONObject eventJson, final Object arg1, final Object arg2,
                  final Object arg3) {
        this.eventHandler = eventHandler;
        this.eventJson = eventJson;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void execute() {
        eventHandler.reportFinish(eventJson, arg1, arg2, arg3);
    }
}
