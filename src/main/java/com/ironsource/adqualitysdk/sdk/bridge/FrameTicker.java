/*
 * Runs a per-frame loop that hands each registered Callback to the main thread while the loop is
 * marked scheduled. The public methods only queue tasks on TaskExecutor: add and remove edit the
 * listener set, start hooks activity visibility once, and scheduleIfNeeded launches a
 * FrameTickerTask that re-arms itself every frame. The scheduled flag both starts and stops the
 * loop; clearing it makes the next FrameTickerTask run drop its frame callback and return without
 * re-arming.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameTicker {
    Set<Callback> listeners;
    Handler handler;
    boolean scheduled;

    Choreographer.FrameCallback frameCallback;
    ActivityCallbackAdapter activityCallbacks;

    private static FrameTicker instance;

    static boolean clearScheduled(FrameTicker ticker) {
        ticker.scheduled = false;
        return false;
    }

    public static synchronized FrameTicker getInstance () {
        if (instance == null) {
            instance = new FrameTicker();
        }
        return instance;
    }

    private FrameTicker() {
        listeners = new HashSet<>();
        handler = new Handler(Looper.getMainLooper());
    }

    public final synchronized void start() {
        TaskExecutor.execute(new FrameTickerStartTask(this));
    }

    public final void addListener(Callback listener) {
        TaskExecutor.execute(new FrameTickerAddTask(this, listener));
    }

    public final void removeListener(Callback listener) {
        TaskExecutor.execute(new FrameTickerRemoveTask(this, listener));
    }

    // Starts the frame loop if it is not running and there are listeners.
    static void scheduleIfNeeded(FrameTicker ticker) {
        // Tests a copy of the set, not the live one. Setting scheduled before queueing the task
        // stops a second loop chain from starting while one is already running.
        if (!ticker.scheduled && !(new HashSet<>(ticker.listeners)).isEmpty()) {
            ticker.scheduled = true;
            TaskExecutor.execute(new FrameTickerTask(ticker));
        }
    }

    /**
     * A copy lets the frame task iterate while add and remove tasks change the live set.
     */
    static Set<Callback> listenersSnapshot(FrameTicker ticker) {
        return new HashSet<>(ticker.listeners);
    }
}
