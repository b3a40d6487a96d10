/*
 * Runs once a queued report is stored, asking the tracker for the stored count, which then
 * schedules the next flush.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportFlushCheckTask extends TaskBase {
    private QueuedReportListener owner;

    ReportFlushCheckTask(QueuedReportListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ReportTracker.queryStoredReports(owner.tracker);
    }
}
