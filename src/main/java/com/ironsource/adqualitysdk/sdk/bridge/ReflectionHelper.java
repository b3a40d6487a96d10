/*
 * Lazily builds one shared holder of a FieldFinder and a HelperUtils, with both static methods
 * locking on the class, so the first getInstance after resetInstance creates fresh helpers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReflectionHelper {
    private static ReflectionHelper instance;
    private final FieldFinder fieldFinder;
    private final HelperUtils utils;

    private ReflectionHelper() {
        fieldFinder = new FieldFinder();
        utils = new HelperUtils();
    }

    public static synchronized ReflectionHelper getInstance() {
        if (null == instance) {
            instance = new ReflectionHelper();
        }
        return instance;
    }

    public final FieldFinder getFieldFinder() {
        return fieldFinder;
    }

    public final HelperUtils getUtils() {
        return utils;
    }

    /**
     * Callers already holding the old instance keep using it and its helpers.
     */
    public static synchronized void resetInstance(){
        instance = null;
    }
}
