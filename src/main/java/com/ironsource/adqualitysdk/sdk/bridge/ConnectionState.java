package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The mediation revenue reports' way to the server: sent after a delay through the SDK's report tracker; once
 * the app's activity is gone with a report still pending, the next ones go at once.
 */
public final class ConnectionState {
    private static final long REPORT_DELAY_MILLIS = 1000L;
    private static ConnectionState instance;
    private boolean pendingMonetization;

    public static synchronized ConnectionState getInstance() {
        if (instance == null) {
            instance = new ConnectionState();
        }
        return instance;
    }

    public final synchronized long getDelay() {
        return pendingMonetization ? 0L : REPORT_DELAY_MILLIS;
    }

    public final synchronized void setPendingMonetization(SdkInitializer sdk) {
        pendingMonetization = true;
    }

    public final void postMediationReport(SdkInitializer sdk, JSONObject report) {
        sdk.getReportTracker().report(report);
    }
}
