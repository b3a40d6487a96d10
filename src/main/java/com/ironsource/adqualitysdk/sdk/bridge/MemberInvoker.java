package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the fields that a script's FieldFilter picks out of a class, from a receiver (null for static fields).
 */
public final class MemberInvoker {

    // The first matching field's value; a given value is stored into it first.
    public static Object invoke(Class<?> type, Object receiver, FieldFilter filter, Object value) {
        Field field = ReflectionHelper.getInstance().getFieldFinder().findFirstField(type, filter);
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            if (value != null) {
                field.set(receiver, value);
            }
            return field.get(receiver);
        } catch (Exception e) {
            return null;
        }
    }

    // The values of all matching fields.
    public static List<Object> invokeAll(Class<?> type, Object receiver, FieldFilter filter) {
        List<Object> values = new ArrayList<>();
        for (Field field : ReflectionHelper.getInstance().getFieldFinder().findAllFields(type, filter)) {
            try {
                field.setAccessible(true);
                values.add(field.get(receiver));
            } catch (Exception ignored) {
            }
        }
        return values;
    }
}
