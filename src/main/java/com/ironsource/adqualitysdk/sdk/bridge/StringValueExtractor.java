/*
 * Reads a key's string with optString, so a missing key gives the empty string, and wraps it as a
 * JsonMapper.Value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class StringValueExtractor implements JsonHelper.ValueExtractor {
    @Override
    public final Object extract(JSONObject json, String key) {
        return JsonMapper.Value.fromString(json.optString(key));
    }
}
