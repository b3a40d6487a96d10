package com.ironsource.adqualitysdk.sdk.bridge;

public interface DetectionCheck {
    String getVersion();

    Class getSdkClass();

    KeyHolder getConfig();

    Pair2 getCredentials();
    String getName();
}
