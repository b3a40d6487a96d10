/*
 * Passes a failure to the outer report's listener as a task, with the server message and the
 * server's lp string unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportErrorTask extends TaskBase {
    private ImmediateReportCallback owner;
    private ServerMessage message;
    private String lp;

    ReportErrorTask(ImmediateReportCallback owner, ServerMessage msg, String serverLp) {
        this.owner = owner;
        this.message = msg;
        this.lp = serverLp;
    }

    @Override
    public final void run() {
        owner.outer.listener.onFailure(message, lp);
    }
}
