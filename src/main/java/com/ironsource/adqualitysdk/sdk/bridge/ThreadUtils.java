/*
 * Forwards to TaskExecutor's main-thread calls: run executes inline when already on the main
 * thread, and post always queues, optionally delayed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs work on the main thread.
 */
public final class ThreadUtils {

    public static void run(Runnable task) {
        TaskExecutor.executeOnMain(task);
    }

    public static void post(Runnable task) {
        TaskExecutor.post(task);
    }

    public static void post(Runnable task, long delayMillis) {
        TaskExecutor.schedule(task, delayMillis);
    }
}
