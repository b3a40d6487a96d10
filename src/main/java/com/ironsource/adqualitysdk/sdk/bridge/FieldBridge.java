/*
 * Exposes field lookups to bridge commands. Each method reads positional arguments from the list
 * with getArg and hands the lookup to the FieldFinder from the ReflectionHelper singleton. Where a
 * command takes either a Class or an object, the runtime type of the first argument picks the
 * path: a Class is searched directly, and any other object is searched through its runtime class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bridge para las operaciones de field.
 */

public final class FieldBridge extends BaseCommand {

    /**
     * Expects a Class at index 0 and a FieldFilter at index 1, and returns the first field of that
     * class the filter accepts.
     */
    public static Field findField(List<Object> args) {
        Class<?> cls = getArg(args, 0, Class.class);
        FieldFilter filter = getArg(args, 1, FieldFilter.class);
        return ReflectionHelper.getInstance().getFieldFinder().findFirstField(cls, filter);
    }

    /**
     * A Class at index 0 with a filter at index 1 returns every field that matches. An object at
     * index 0 returns the fields of its runtime class hierarchy, and an optional Boolean at index
     * 1 sets the static flag, which defaults to false.
     */
    public static List<Field> findFields(List<Object> args) {
        Object arg = args.get(0);
        if (arg instanceof Class<?>) {
            if (args.size() > 1) {
                Class<?> cls = getArg(args, 0, Class.class);
                FieldFilter filter = getArg(args, 1, FieldFilter.class);
                return ReflectionHelper.getInstance().getFieldFinder().findAllFields(cls, filter);
            }
        } else {
            Object instance = getArg(args, 0, Object.class);
            boolean isStatic = args.size() > 1 ? getArg(args, 1, Boolean.class) : false;
            ReflectionHelper.getInstance().getFieldFinder();
            Field[] fields = FieldFinder.getFieldsWithHierarchy(instance.getClass(), isStatic,
                    -1, null);
            if (fields != null) {
                // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add
                // to it or remove from it.
                return Arrays.asList(fields);
            }
        }
        // Reached when a Class arrives without a filter, or when the hierarchy lookup yields null,
        // so callers get an empty list and never null.
        return new ArrayList<>();
    }

    /**
     * Index 1 is a Class or a FieldFilter when index 0 is a Class: a Class searches by field type,
     * and anything else is read as a filter. With an object at index 0, index 1 must be a Class,
     * and the search uses the object's runtime class.
     */
    public static Field findFieldForType(List<Object> args) {
        Object arg = args.get(0);
        if (arg instanceof Class<?>) {
            Class<?> cls = getArg(args, 0, Class.class);
            Object typeArg = args.get(1);
            if (typeArg instanceof Class<?>) {
                Class<?> type = getArg(args, 1, Class.class);
                return ReflectionHelper.getInstance().getFieldFinder().findFieldByType(cls, type);
            } else {
                FieldFilter filter = getArg(args, 1, FieldFilter.class);
                return ReflectionHelper.getInstance().getFieldFinder().findFirstField(cls, filter);
            }
        } else {
            Object instance = getArg(args, 0, Object.class);
            Class<?> type = getArg(args, 1, Class.class);
            return ReflectionHelper.getInstance().getFieldFinder().findFieldByType(instance.getClass(), type);
        }
    }

    /**
     * Index 1 is a type name string, and the lookup matches on that type name through
     * findFieldByTypeName.
     */
    public static Field findFieldByName(List<Object> args) {
        Class<?> cls = getArg(args, 0, Class.class);
        String typeName = getArg(args, 1, String.class);
        return ReflectionHelper.getInstance().getFieldFinder().findFieldByTypeName(cls, typeName);
    }

    /**
     * Gives scripts a new FieldFilter builder so they can compose a filter to pass back to
     * findField or findFields.
     */
    public static FieldFilter.Builder getFieldMode() {
        ReflectionHelper.getInstance().getFieldFinder();
        return FieldFinder.newBuilder();
    }
}
