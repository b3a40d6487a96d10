package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reads a named static value of a class (the reflection helper's utilities).
 */
public interface ObjectFactory {
    String lookupValue(Class<?> type, String name);
}
