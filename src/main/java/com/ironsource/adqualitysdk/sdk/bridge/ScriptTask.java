/*
 * Deferred call that, when run, hands its stored event name and event list to
 * LifecycleEventReporter.sendLifecycleEvent for the stored reporter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptTask extends TaskBase {
    private LifecycleEventReporter reporter;
    private String eventName;
    private List events;

    ScriptTask(LifecycleEventReporter o, String str, List list) {
        this.reporter = o;
        this.eventName = str;
        this.events = list;
    }

    @Override
    public final void run() {
        LifecycleEventReporter.sendLifecycleEvent(this.reporter, this.eventName, this.events);
    }
}
