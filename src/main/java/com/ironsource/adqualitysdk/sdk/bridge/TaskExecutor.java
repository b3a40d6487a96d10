package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's threads: the main thread (through one Handler), one queue thread and a pool.
 */
public final class TaskExecutor {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService queue = Executors.newSingleThreadScheduledExecutor();
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static Handler getHandler() {
        return mainHandler;
    }

    public static void execute(Runnable task) {
        mainHandler.post(task);
    }

    public static void execute(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void executeOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void schedule(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    public static void run(Runnable task) {
        task.run();
    }

    public static void executeAsync(Runnable task) {
        queue.execute(task);
    }

    public static void executeQueued(Runnable task) {
        queue.execute(task);
    }

    public static void submit(Runnable task) {
        queue.submit(task);
    }

    public static void finish(Runnable task) {
        queue.execute(task);
    }

    public static void abort(Runnable task, long delayMillis) {
        queue.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runOnPool(Runnable task) {
        pool.execute(task);
    }
}
