package com.ironsource.adqualitysdk.sdk.bridge;

/** One of the networks CheckRegistry lists. The name of the SDK class it looks for is hidden data. */
public final class DefaultNetworkCheck extends NetworkCheck {
    // Hidden: stripped from this build.
    static String SDK_CLASS;

    public DefaultNetworkCheck() {
        super(SDK_CLASS);
    }
}
