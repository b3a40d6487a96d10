package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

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

    // The first value under start (its fields, their fields, down to the search's depth) that the search accepts.
    public final <T> CallResult<T> findOne(Object start, Handlers search) {
        List<CallResult> found = new ArrayList<>();
        walk(start, null, search, new Registry<CallResult>(search), 0, found, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    // All values under start that the search accepts, at most its limit.
    public final List<CallResult> findAll(Object start, Handlers search) {
        List<CallResult> found = new ArrayList<>();
        walk(start, null, search, new Registry<CallResult>(search), 0, found, search.getLimit());
        return found;
    }

    private void walk(Object owner, CallResult parent, Handlers search, Registry<CallResult> visited, int level,
                      List<CallResult> found, int limit) {
        if (owner == null || !visited.getObjects().add(owner)) {
            return;
        }
        Field[] fields = FieldFinder.getFieldsWithHierarchy(owner.getClass(), search.getSuperDepth() != 0,
                search.getSuperDepth(), search.getExcludedPrefixes());
        for (Field field : fields) {
            if (limit > 0 && found.size() >= limit) {
                return;
            }
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
            } catch (RuntimeException e) {
                continue;
            }
            CallResult result = new ReflectedValue(field, owner, parent);
            if (search.accepts(result)) {
                if (visited.getListeners().size() < search.getOffset()) {
                    visited.addListener(result);
                } else {
                    found.add(result);
                }
            }
            Object value = result.getValue();
            if (level < search.getDepth() && value != null && !field.getType().isPrimitive()
                    && isIncluded(value.getClass(), search.getExcludedPrefixes())) {
                walk(value, result, search, visited, level + 1, found, limit);
            }
        }
    }

    // The value at the end of the field path (one field name a step) from receiver, as text.
    public final String applyArray(Object receiver, JSONArray path) {
        Object value = receiver;
        for (int i = 0; i < path.length() && value != null; i++) {
            value = readNamed(value.getClass(), value, path.optString(i));
        }
        return value == null ? null : String.valueOf(value);
    }

    // As applyArray, the path's field names joined by dots.
    public final String applyString(Object receiver, String path) {
        return applyArray(receiver, new JSONArray(Arrays.asList(path.split("\\."))));
    }

    // As applyString, the path starting at a static field of type.
    public final String readField(Class<?> type, String path) {
        String[] names = path.split("\\.");
        Object value = readNamed(type, null, names[0]);
        if (value == null || names.length == 1) {
            return value == null ? null : String.valueOf(value);
        }
        return applyArray(value, new JSONArray(Arrays.asList(names).subList(1, names.length)));
    }

    static Object readNamed(Class<?> type, Object receiver, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(receiver);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
