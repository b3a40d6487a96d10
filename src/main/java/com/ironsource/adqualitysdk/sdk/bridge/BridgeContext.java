package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The context a script runs in.
 */
public final class BridgeContext {
    private final String id;

    public BridgeContext(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final String getLogTag() {
        return id;
    }
}
