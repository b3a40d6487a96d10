/*
 * Handles each event the EventReporter generates for a queued report: the tracker's subscribers
 * hear of it first, then it is stored as a request, and once stored a flush check runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class QueuedReportListener implements EventReporter.EventListener {
    final ReportTracker tracker;

    QueuedReportListener(ReportTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        ReportTracker.trackerOf(this.tracker).record(event);
        ReportTracker.sendReport(this.tracker, event, new ReportFlushCheckTask(this));
    }
}
