/*
 * Runs as a task: the reporter enriches the params, the super properties are copied over the
 * result, and the finished JSON goes to EventGeneratedTask through TaskExecutor.submit, which
 * hands it to the listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Iterator;

import org.json.JSONObject;

/** One event built on the reporter's thread (its params, the super properties, the device data) and handed on. */
final class EventBuildTask extends TaskBase {
    private EventReporter reporter;
    private String eventType;
    private JSONObject params;
    private JSONObject superProps;
    private boolean includeSessionInfo;
    final EventReporter.EventListener listener;

    EventBuildTask(EventReporter reporter, String eventType, JSONObject params, JSONObject superProps,
               boolean includeSessionInfo, EventReporter.EventListener listener) {
        this.reporter = reporter;
        this.eventType = eventType;
        this.params = params;
        this.superProps = superProps;
        this.includeSessionInfo = includeSessionInfo;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        JSONObject data = reporter.enrichJson(params, includeSessionInfo, true, false);
        // Super properties are applied after enrichment, so one with the same name overwrites a
        // field from the params or the device data.
        if (superProps != null) {
            for (Iterator<String> keys = superProps.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, superProps.get(key));
            }
        }
        // The event type is written last, so it replaces any "event" key from the params or the
        // super properties.
        data.put("event", eventType);
        TaskExecutor.submit(new EventGeneratedTask(this, data));
    }
}
