/*
 * Declares a callback that supplies the reflected fields to use for a given object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface FieldLister {
    Field[] getFields(Object object);
}
