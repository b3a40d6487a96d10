/*
 * Handles each generated event by recording it in the tracker and then sending it at once to the
 * destination the tracker's resolver picks, with an ImmediateReportCallback that carries this
 * listener so the reply can reach its handlers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ImmediateReportListener implements EventReporter.EventListener {
    final ReportTracker tracker;
    final JSONArray array;
    final List handlers;
    final ResponseListener listener;

    ImmediateReportListener(ReportTracker tracker,
              JSONArray array, List handlers, ResponseListener listener) {
        this.tracker = tracker;
        this.array = array;
        this.handlers = handlers;
        this.listener = listener;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        // Recorded before dispatch, so the event stays recorded even if sending throws.
        ReportTracker.trackerOf(this.tracker).record(event);
        ReportTracker.senderOf(this.tracker).dispatch(
                ReportTracker.resolvingSenderOf(this.tracker).resolve(ReportTracker.dispatcherOf(this.tracker)),
                event, new ImmediateReportCallback(this));
    }
}
