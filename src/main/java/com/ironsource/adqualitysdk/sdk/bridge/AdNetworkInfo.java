package com.ironsource.adqualitysdk.sdk.bridge;

/** An ad network the SDK can watch: the name of its SDK's class, that class, and the adapter its scripts use. */
public interface AdNetworkInfo {
    String getName();

    Class getSdkClass();

    AdapterBase getConfig();
}
