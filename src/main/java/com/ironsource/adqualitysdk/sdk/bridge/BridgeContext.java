package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The context a script runs in: its id, its global scope and the JSON data its functions share.
 */
public final class BridgeContext {
    private final String id;
    private final Environment3 environment = new Environment3(null);
    private JSONObject jsonData;

    public BridgeContext(String id) {
        this.id = id;
    }

    static Environment3 access$30500(BridgeContext context) {
        return context.environment;
    }

    public final String getId() {
        return id;
    }

    public final String getLogTag() {
        return id;
    }

    public final String getTag() {
        return id;
    }

    public final Environment3 getEnvironment() {
        return environment;
    }

    public final JSONObject getJsonData() {
        return jsonData;
    }

    public final void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }
}
