package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A unit of work for {@link TaskExecutor}; subclasses override run, execute or runTask.
 */
public abstract class TaskBase implements Runnable {

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            ErrorLogger.log(getClass().getSimpleName(), String.valueOf(e.getMessage()), e);
        }
    }

    public void execute() throws Exception {
        runTask();
    }

    public void runTask() throws Exception {
    }
}
