/*
 * Tracks usage sessions across activity lifecycles. On the first activity start with no live
 * session, it creates a new id and zeroes the counters. Each stop lowers a count of started
 * activities, and reaching zero stamps the end time. The singleton registers itself with
 * ActivityHolder on first use so that it gets these callbacks. Touches arrive through countTouch
 * from TouchCountingLayout and crashes through recordCrash, and every field is guarded by the
 * instance's monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.UUID;

/**
 * The app's usage session: starts when an activity resumes with none running, counts the touches (TouchCountingLayout)
 * and the crashes, and ends when the app's activities stop.
 */
public final class SessionManager extends ActivityCallbackAdapter {
    private static SessionManager instance;

    private String sessionId;
    private int touches;
    private int crashes;
    private long startTime;
    private long endTime;
    private int started;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
            ActivityHolder.getInstance().addListener(instance);
        }
        return instance;
    }

    @Override
    public final synchronized void onActivityStarted(Activity activity) {
        TaskExecutor.executeAsync(new CollectExtraInfoTask(activity));
        // A session starts only when the count goes from 0 to 1, and only if none exists yet or
        // the last one has ended. Example: started 0 and endTime set gives a new id and a start
        // time.
        if (started++ == 0 && (sessionId == null || endTime != 0)) {
            sessionId = UUID.randomUUID().toString();
            touches = 0;
            crashes = 0;
            startTime = System.currentTimeMillis();
            endTime = 0;
        }
    }

    @Override
    public final synchronized void onActivityStopped(Activity activity) {
        // The started > 0 guard keeps a stop without a matching start from driving the count below
        // zero.
        if (started > 0 && --started == 0) {
            endTime = System.currentTimeMillis();
        }
    }

    public final synchronized String getSessionId() {
        return sessionId;
    }

    public final synchronized SessionStats getStats() {
        return new SessionStats(touches, crashes, startTime, endTime);
    }

    final synchronized void recordCrash() {
        crashes++;
    }

    static void countTouch(SessionManager manager, MotionEvent event) {
        // Only ACTION_DOWN counts, so one gesture with its moves and its up adds one touch.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            synchronized (manager) {
                manager.touches++;
            }
        }
    }
}
