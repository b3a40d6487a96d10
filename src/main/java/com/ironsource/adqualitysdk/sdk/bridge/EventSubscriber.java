package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Receives each event the report tracker records (ReportSubscribersTask hands it on the main thread). */
public interface EventSubscriber {
    void onEventReceived(JSONObject event);
}
