package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds the SDK core once it started, for the scripts' commands (BridgeFunctions).
 */
public final class SdkHolder {
    private static final SdkHolder instance = new SdkHolder();

    private Initializer initializer;

    public static SdkHolder getInstance() {
        return instance;
    }

    public final Initializer getInitializer() {
        return initializer;
    }

    final void setInitializer(Initializer initializer) {
        this.initializer = initializer;
    }
}
