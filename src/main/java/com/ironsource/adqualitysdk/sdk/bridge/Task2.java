package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A unit of work for {@link TaskExecutor}; subclasses override run, execute or runTask.
 */
public abstract class Task2 implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public void execute() {
        runTask();
    }

    public void runTask() {
    }
}
