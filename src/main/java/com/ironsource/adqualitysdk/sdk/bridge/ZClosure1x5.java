package com.ironsource.adqualitysdk.sdk.bridge;

final class ZClosure1x5 extends Task2 {
    private QueuedReportListener owner;

    ZClosure1x5(QueuedReportListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ReportTracker.access$31800(owner.tracker);
    }
}
