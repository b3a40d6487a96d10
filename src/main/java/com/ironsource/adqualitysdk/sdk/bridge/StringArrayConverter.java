/*
 * Extracts the string form of each JSONArray position and passes it through StringPool.intern;
 * getLoader uses it to turn a JSON array into list items.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringArrayConverter implements JsonHelper.ItemExtractor {
    @Override
    public Object extract(JSONArray array, int position) {
        return StringPool.intern(array.optString(position));
    }
}
