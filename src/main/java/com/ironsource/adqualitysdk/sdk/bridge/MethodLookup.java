/*
 * Reflection helpers for scripts. Argument 0 is either a Class or any object whose runtime class
 * is used, and argument 1 is a ClassFilter. MethodFinder returns one matching method or a list of
 * them, and newBuilder starts a new filter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodLookup extends BaseCommand {
    public static Method findMethod(List<Object> list) {
        ClassFilter filter = getArgument(list, 1, ClassFilter.class);
        // A Class argument is searched directly, rather than searching java.lang.Class itself.
        Class res = list.get(0) instanceof Class ? getArgument(list, 0, Class.class) : getArgument(list, 0, Object.class).getClass();
        return MethodFinder.findMethod(res, filter);
    }

    public static List<Method> findMethods(List<Object> list) {
        ClassFilter filter = getArgument(list, 1, ClassFilter.class);
        Class res = list.get(0) instanceof Class ? getArgument(list, 0, Class.class) : getArgument(list, 0, Object.class).getClass();
        return MethodFinder.findMethods(res, filter);
    }

    public static ClassFilter.Builder newBuilder() {
        return new ClassFilter.Builder();
    }
}
