package com.ironsource.adqualitysdk.sdk.bridge;

/** One of the networks CheckRegistry lists. The name of the SDK class it looks for is hidden data. */
public final class CheckFwC implements AdNetworkInfo {
    // Hidden: stripped from this build.
    static String SDK_CLASS;

    @Override
    public final String getName() {
        return SDK_CLASS;
    }

    @Override
    public final Class getSdkClass() {
        try {
            return Class.forName(SDK_CLASS);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(SDK_CLASS);
        }
    }

    @Override
    public final AdapterBase getConfig() {
        return new KeyHolderB(SDK_CLASS);
    }
}
