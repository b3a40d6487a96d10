/*
 * Deferred second post of an activity event. ActivityCallbacks.sendEvent creates it with its own
 * instance, the full event name and the activity. safeRun posts that name to the owner's bridge
 * with the first flag false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class PageLoadTask
extends SafeRunnable {
    private Activity activity;
    private String eventName;
    private ActivityCallbacks owner;

    PageLoadTask(ActivityCallbacks activityCallbacks, String eventName, Activity activity) {
        this.owner = activityCallbacks;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void safeRun()
    throws Exception {
        BridgeContext.postEvent(this.owner.bridge, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
