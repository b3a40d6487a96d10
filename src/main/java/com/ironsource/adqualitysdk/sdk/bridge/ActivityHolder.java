/*
 * getInstance lazily creates the one instance, and init registers it with the Application. After
 * that, each callback updates the weakly held current activity and passes the event to the
 * listeners in the order they were added. Listeners added before init are kept, but they hear
 * nothing until init runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities once {@link #init} registered it with the Application: keeps the current one and
 * hands every lifecycle call on to its listeners; an activity that resumes becomes visible, one that pauses hidden.
 */
public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    private static ActivityHolder instance;

    /**
     * Copy-on-write, so a callback may add or remove listeners without breaking the loop; the loop
     * already running keeps iterating the old list.
     */
    private final List<ActivityVisibilityListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * Weak, so tracking the current activity does not stop it from being collected; getActivity
     * then returns null.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static synchronized ActivityHolder getInstance() {
        if (instance == null) {
            instance = new ActivityHolder();
        }
        return instance;
    }

    public final synchronized void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        // Registers at most once per Application: a second init with any context of the same app
        // is ignored, so callbacks are not delivered twice.
        if (application != app) {
            application = app;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public final void addListener(ActivityVisibilityListener listener) {
        // Duplicates are dropped by equals, so adding one listener twice still gives one call per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(ActivityVisibilityListener listener) {
        listeners.remove(listener);
    }

    public final Activity getActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
        for (ActivityVisibilityListener listener : listeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityVisibilityListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (ActivityVisibilityListener listener : listeners) {
            // Each listener gets onActivityResumed and then onActivityVisible before the next
            // listener hears either.
            listener.onActivityResumed(activity);
            listener.onActivityVisible(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityVisibilityListener listener : listeners) {
            listener.onActivityPaused(activity);
            listener.onActivityHidden(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityVisibilityListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityVisibilityListener listener : listeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one; destroying a background
        // activity keeps the current reference.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
        for (ActivityVisibilityListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
