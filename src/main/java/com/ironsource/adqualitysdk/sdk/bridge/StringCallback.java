package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Callback receiving a string result.
 */
public interface StringCallback {

    /**
     * Receives a string result.
     *
     * @param value produced result
     */
    void onResult(String value);
}
