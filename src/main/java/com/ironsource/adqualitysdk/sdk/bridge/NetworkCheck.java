package com.ironsource.adqualitysdk.sdk.bridge;

/** A network CheckRegistry lists, found by the name of its SDK's class; each Check* class gives its own name. */
abstract class NetworkCheck implements AdNetworkInfo {
    private final String sdkClass;

    NetworkCheck(String sdkClass) {
        this.sdkClass = sdkClass;
    }

    @Override
    public final String getName() {
        return sdkClass;
    }

    @Override
    public final Class getSdkClass() {
        try {
            return Class.forName(sdkClass);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(sdkClass);
        }
    }

    @Override
    public final AdapterBase getConfig() {
        return new KeyHolderB(sdkClass);
    }
}
