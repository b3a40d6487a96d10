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
        ReportTracker.access$32100(this.tracker, event, new ReportFlushCheckTask(this));
    }
}
