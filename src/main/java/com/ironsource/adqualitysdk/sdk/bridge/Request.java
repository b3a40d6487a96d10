package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** One report to the server, kept in the store until it is sent; its key follows from its content. */
public final class Request {
    private final JSONObject json;

    public Request(JSONObject json) {
        this.json = json;
    }

    public final String getKey() {
        return Integer.toHexString(json.toString().hashCode());
    }

    public final JSONObject toJson() throws JSONException {
        return new JSONObject(json.toString());
    }
}
