/*
 * ActivityHolder calls these methods for each lifecycle event. It calls onActivityVisible after
 * every resume and onActivityHidden after every pause, on the same activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * An {@link ActivityVisibilityListener} that does nothing: subclasses override what they follow.
 */
public abstract class ActivityCallbackAdapter implements ActivityVisibilityListener {
    /**
     * Reached right after onActivityResumed for the same listener, so an override runs on each
     * resume, not once per activity.
     */
    public void onActivityVisible(Activity activity) {
    }

    public void onActivityHidden(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
