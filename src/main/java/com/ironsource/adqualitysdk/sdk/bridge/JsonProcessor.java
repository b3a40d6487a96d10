package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Produces a JSON object from a name and a JSON object.
 */
public interface JsonProcessor {

  JSONObject process(String name, JSONObject jsonObject);
}
