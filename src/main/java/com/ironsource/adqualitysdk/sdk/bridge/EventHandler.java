package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Receives the events a tracker sees on an ad: K is what the event happened in (a web view or view), T where
 * (the activity); some events carry one more value.
 */
public interface EventHandler<K, T> {
    void reportStart(JSONObject eventData, K data, T view);

    void reportClick(JSONObject eventData, K data, T view);

    void reportView(JSONObject eventData, K data, T view);

    void reportView(JSONObject eventData, K data, Object object, T view);

    void reportFinish(JSONObject eventData, K data, T view);

    void reportFinish(JSONObject eventData, K data, Object object, T view);

    void reportLayout(JSONObject eventData, K data, T view);

    void reportLayout(JSONObject eventData, K data, Object object, T view);
}
