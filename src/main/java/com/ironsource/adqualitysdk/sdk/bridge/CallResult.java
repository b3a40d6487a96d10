package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * A value found by a script's reflective search, and the field it was read from (null when it came from
 * elsewhere).
 */
public interface CallResult<T> {
    T getValue();

    Field getField();
}
