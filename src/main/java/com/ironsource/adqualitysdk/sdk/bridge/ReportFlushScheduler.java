/*
 * Receives the count of stored reports and schedules one flush on the tracker's handler, at once
 * or after the flush interval.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.bridge.RequestDispatcher.IndexCallback;
import com.ironsource.adqualitysdk.sdk.bridge.RequestDispatcher.IndexCallback;

final class ReportFlushScheduler implements IndexCallback {
    final ReportTracker tracker;
    private boolean force;

    ReportFlushScheduler(ReportTracker tracker, boolean force) {
        this.tracker = tracker;
        this.force = force;
    }

    @Override
    public final void onResult(int v) {
        // Clearing every pending callback and message first leaves at most one flush waiting, so
        // each new report moves the flush back instead of adding another.
        ReportTracker.handlerOf(this.tracker).removeCallbacksAndMessages((Object) null);
        Handler handler = ReportTracker.handlerOf(this.tracker);
        ReportFlushTask task = new ReportFlushTask(this);
        // Zero delay when the count reaches BATCH_SIZE or force is set; e.g. 10 stored reports
        // flush at once, while 3 wait the 60000 ms interval.
        handler.postDelayed(task, ReportTracker.isBatchFull(this.tracker, v) || this.force ?
                0L : ReportTracker.flushIntervalOf(this.tracker));
    }
}
