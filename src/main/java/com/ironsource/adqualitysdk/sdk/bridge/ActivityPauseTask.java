/*
 * Runs as the delayed task that ActivityMonitor posts on pause: it marks the owner as backgrounded
 * and reports the paused activity through the owner listener's onActivityVisible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityPauseTask extends SafeRunnable {

    private Activity activity;
    private ActivityMonitor owner;

    ActivityPauseTask(ActivityMonitor owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void safeRun() {
        owner.backgrounded = true;
        if (owner.listener != null) owner.listener.onActivityVisible(activity);
    }
}
