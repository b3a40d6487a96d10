/*
 * Calls reset on one TaskManager on whatever thread runs this task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskManagerResetTask extends TaskBase {
    private TaskManager connector;

    TaskManagerResetTask(TaskManager connector) {
        this.connector = connector;
    }

    @Override
    public final void execute() {
        this.connector.reset();
    }
}
