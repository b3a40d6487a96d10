/*
 * Sorts each server reply or transport error into one outcome and posts that outcome as a task to
 * TaskExecutor, never running listener code on the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The server's answer to an event sent at once (ImmediateReportListener): told to its listeners on the main thread. */
final class ImmediateReportCallback implements ReportTracker.Callback {
    final ImmediateReportListener outer;

    ImmediateReportCallback(ImmediateReportListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onResponse(ServerMessage message) {
        int code = message.getMeta().getCode();
        // Integer division keeps the hundreds digit, so only 200 to 299 count as success: 204/100
        // is 2, while 302 gives 3.
        if (code / 100 == 2) {
            TaskExecutor.post(new ReportSuccessTask(this, message));
            if (outer.handlers != null) {
                for (Object listener : outer.handlers) {
                    // Each element of the listener's handlers list is cast to
                    // Storage.SettingsListener, so the list must hold only such listeners.
                    TaskExecutor.post(new ReportSettingsChangedTask((Storage.SettingsListener) listener));
                }
            }
        } else {
            TaskExecutor.post(new ReportFailureTask(this, message, code, message.getPayload()));
        }
    }

    @Override
    public final void onError(String message) {
        // A transport error has no ServerMessage, so the task gets null in its place together with
        // the error text.
        TaskExecutor.post(new ReportErrorTask(this, null, message));
    }
}
