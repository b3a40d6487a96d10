package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Told of each event the SDK receives, as JSON.
 */
public interface EventReceivedListener {
    void onEventReceived(JSONObject event);
}
