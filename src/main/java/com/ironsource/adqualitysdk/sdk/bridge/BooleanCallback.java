package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Receives a yes/no answer (whether the stored config must be fetched again).
 */
public interface BooleanCallback {
    void onResult(boolean value);
}
