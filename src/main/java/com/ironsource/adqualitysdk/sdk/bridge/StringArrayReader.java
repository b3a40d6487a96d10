/*
 * Reads element i of a JSON array as a string via optString and returns its pooled instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringArrayReader implements JsonHelper.ItemExtractor {

    @Override
    public final Object extract(JSONArray jSONArray, int i) {
        return StringPool.intern(jSONArray.optString(i));
    }
}
