package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reflection helpers of the script functions.
 */
public final class HelperUtils {

    // A class is searched unless its name starts with one of the excluded prefixes.
    public static boolean isIncluded(Class<?> clazz, List<String> excludePrefixes) {
        if (excludePrefixes != null) {
            for (String prefix : excludePrefixes) {
                if (prefix != null && clazz.getName().startsWith(prefix)) {
                    return false;
                }
            }
        }
        return true;
    }

    // The fields of both arrays, each once, in their order.
    public static Field[] mergeFields(Field[] first, Field[] second) {
        Set<Field> merged = new LinkedHashSet<>();
        for (Field field : first) {
            merged.add(field);
        }
        for (Field field : second) {
            merged.add(field);
        }
        return merged.toArray(new Field[0]);
    }

    // The text of data split where any of the patterns matches, into at most limit parts (no limit when <= 0).
    public final List<String> splitWithCount(Object data, List<Object> patterns, int limit) {
        StringBuilder any = new StringBuilder();
        for (Object pattern : patterns) {
            any.append(any.length() == 0 ? "" : "|").append("(?:").append(pattern).append(')');
        }
        return Arrays.asList(String.valueOf(data).split(any.toString(), limit));
    }
}
