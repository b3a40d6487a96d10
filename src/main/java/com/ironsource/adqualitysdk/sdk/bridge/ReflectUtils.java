/*
 * Merges two arrays of reflected methods into one, dropping repeats.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ReflectUtils {

    // The methods of both arrays, each once, in their order.
    public static Method[] mergeMethods(Method[] first, Method[] second) {
        // LinkedHashSet drops duplicates by Method.equals and keeps insertion order; e.g. [a, b]
        // and [b, c] give [a, b, c].
        Set<Method> merged = new LinkedHashSet<>();
        for (Method method : first) {
            merged.add(method);
        }
        for (Method method : second) {
            merged.add(method);
        }
        return merged.toArray(new Method[0]);
    }
}
