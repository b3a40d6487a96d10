package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Takes the JSON events that the scripts send (after their context's JSON processors had them).
 */
public interface Processor {
    void process(String name, JSONObject data);
}
