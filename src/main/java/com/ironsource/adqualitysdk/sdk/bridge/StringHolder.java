package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Something that holds a value a script can read back.
 */
public interface StringHolder<T> {
    T getValue();
}
