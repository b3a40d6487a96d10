package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A task whose failure is logged instead of thrown to the thread that runs it.
 */
public abstract class SafeRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable e) {
            ErrorLogger.log(getClass().getSimpleName(), String.valueOf(e.getMessage()), e);
        }
    }

    public abstract void safeRun() throws Exception;
}
