/*
 * Hands a successful server message to the outer report's listener through onSuccess, as a task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportSuccessTask extends TaskBase {
    private ImmediateReportCallback owner;
    private ServerMessage message;

    ReportSuccessTask(ImmediateReportCallback owner, ServerMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.outer.listener.onSuccess(message);
    }
}
