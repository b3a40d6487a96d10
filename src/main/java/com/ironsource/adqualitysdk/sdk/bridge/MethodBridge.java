/*
 * Turns positional script argument lists into lookups and reflective calls, using
 * ReflectionHelper's utilities and MemberInvoker. request and requestAll build a matcher from the
 * ScriptSession in slot 1. That matcher hands each candidate CallResult to the session's bridge,
 * together with the caller's scope, the context and the trailing arguments, and then looks up one
 * match or all matches under the key in slot 0. call and collectResults unwrap those results into
 * plain values. The static methods read their inputs by position and runtime type, so the shape of
 * the list decides which operation runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class MethodBridge extends BaseCommand {

    /**
     * Slot 0 is the lookup key, slot 1 the ScriptSession, and everything from slot 2 on goes to
     * the matcher; with no session in slot 1 nothing is searched and null is returned.
     */
    public final <T> CallResult<T> request(final ScriptScope callContext, BridgeContext bridgeCtx, List<Object> args) {
        Handlers inboxQueue = null;
        CallResult<T> call = null;
        Object index = getArg(args, 0, Object.class);
        ScriptSession filters = getArg(args, 1, ScriptSession.class);
        final List<Object> searchArgs = sliceArgs(args, 2);
        if (filters != null) {
            // The target captures searchArgs, callContext and bridgeCtx, so every candidate is
            // tested against this call's own arguments.
            inboxQueue = filters.create(new ScriptTarget() {
                @Override
                public boolean accept(CallResult r) {
                    return filters.getBridge().matches(r, callContext, bridgeCtx, searchArgs);
                }
            });
            call = ReflectionHelper.getInstance().getUtils().findOne(index, inboxQueue);
        }
        return call;
    }

    public final Object call(ScriptScope callContext, BridgeContext bridge, List<Object> args) {
        CallResult<Object> result = request(callContext, bridge, args);
        // A missing session and no match both yield null, the same as a match whose value is null.
        return result != null ? result.getValue() : null;
    }

    /**
     * Same layout as request, but findAll gathers every match; returns null when slot 1 holds no
     * session.
     */
    public final List<CallResult> requestAll(final ScriptScope callContext, BridgeContext bridgeCtx, List<Object> args) {
        List<CallResult> call = null;
        Object index = getArg(args, 0, Object.class);
        ScriptSession filters = getArg(args, 1, ScriptSession.class);
        final List<Object> searchArgs = sliceArgs(args, 2);

        if (filters != null) {
            Handlers inboxQueue = filters.create(new ScriptTarget() {
                @Override
                public boolean accept(CallResult r) {
                    return filters.getBridge().matches(r, callContext, bridgeCtx, searchArgs);
                }
            });
            call = ReflectionHelper.getInstance().getUtils().findAll(index, inboxQueue);
        }
        return call;
    }

    public final List<Object> collectResults(final ScriptScope callContext, BridgeContext bridge, List<Object> args) {
        List<CallResult> list = requestAll(callContext, bridge, args);
        List<Object> result = new ArrayList<>();
        // Never returns null: null entries are dropped, while null values held by non-null results
        // are kept.
        if (list != null) for (CallResult r : list) if (r != null) result.add(r.getValue());
        return result;
    }

    /**
     * Needs at least two entries. An object in slot 0 with a List or JSONArray in slot 1 goes to
     * applyArray, with a List copied into a JSONArray first; any other slot 1 is read as a String
     * for applyString. A Class in slot 0 sends a String from slot 1 to readField.
     */
    public static String evaluate(List<Object> data) {
        String result;
        if (!(data.get(0) instanceof Class)) {
            Object receiver = getArg(data, 0, Object.class);
            if(data.get(1) instanceof List) {
                JSONArray sequence = new JSONArray(getArg(data, 1, List.class));
                result = ReflectionHelper.getInstance().getUtils().applyArray(receiver, sequence);
            }
            else if(data.get(1) instanceof JSONArray) {
                JSONArray sequence = getArg(data, 1, JSONArray.class);
                result = ReflectionHelper.getInstance().getUtils().applyArray(receiver, sequence);
            }
            else {
                String expression = getArg(data, 1, String.class);
                result = ReflectionHelper.getInstance().getUtils().applyString(receiver, expression);
            }
        }
        else {
            Class<?> type = getArg(data, 0, Class.class);
            String expression = getArg(data, 1, String.class);
            result = ReflectionHelper.getInstance().getUtils().readField(type, expression);
        }
        return result;
    }

    public static Object invokeMethod(List<Object> args) {
        Class<?> targetClass = null;
        FieldFilter filter = null;
        Object receiver = null;
        Object context = null;

        // Count and types pick the layout; sizes other than 2, 3 or 4 leave every input null
        // before MemberInvoker runs.
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    targetClass = getArg(args, 0, Class.class);
                    filter = getArg(args, 1, FieldFilter.class);
                }
                else {
                    receiver = getArg(args, 0, Object.class);
                    // A null receiver here leaves targetClass null instead of failing.
                    if(receiver != null) {
                        targetClass = receiver.getClass();
                    }
                    filter = getArg(args, 1, FieldFilter.class);
                }
                break;

            case 3:
                if (args.get(0) instanceof Class) {
                    targetClass = getArg(args, 0, Class.class);
                    // With a Class first, slot 1 decides: a FieldFilter means (Class, filter,
                    // context), anything else means (Class, receiver, filter).
                    if (args.get(1) instanceof FieldFilter) {
                        filter = getArg(args, 1, FieldFilter.class);
                        context = getArg(args, 2, Object.class);
                    }
                    else {
                        receiver = getArg(args, 1, Object.class);
                        filter = getArg(args, 2, FieldFilter.class);
                    }
                }
                else {
                    receiver = getArg(args, 0, Object.class);
                    // The receiver is dereferenced without a null check, so it must be non-null in
                    // this form.
                    targetClass = receiver.getClass();
                    filter = getArg(args, 1, FieldFilter.class);
                    context = getArg(args, 2, Object.class);
                }
                break;

            case 4:
                targetClass = getArg(args, 0, Class.class);
                receiver = getArg(args, 1, Object.class);
                filter = getArg(args, 2, FieldFilter.class);
                context = getArg(args, 3, Object.class);
                break;
        }
        ReflectionHelper.getInstance().getUtils();
        return MemberInvoker.invoke(targetClass, receiver, filter, context);
    }

    public static List<Object> invokeArgs(List<Object> args) {
        Class<?> targetClass = null;
        FieldFilter filter = null;
        Object receiver = null;

        // Same layouts as invokeMethod minus the context; in the (Class, FieldFilter, x) form
        // neither branch reads the third entry.
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    targetClass = getArg(args, 0, Class.class);
                }
                else {
                    receiver = getArg(args, 0, Object.class);
                    if(receiver != null) {
                        targetClass = receiver.getClass();
                    }
                }
                filter = getArg(args, 1, FieldFilter.class);
                break;

            case 3:
                if (args.get(0) instanceof Class) {
                    targetClass = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof FieldFilter) {
                        filter = getArg(args, 1, FieldFilter.class);
                    }
                    else {
                        receiver = getArg(args, 1, Object.class);
                        filter = getArg(args, 2, FieldFilter.class);
                    }
                }
                else {
                    receiver = getArg(args, 0, Object.class);
                    targetClass = receiver.getClass();
                    filter = getArg(args, 1, FieldFilter.class);
                }
        }
        ReflectionHelper.getInstance().getUtils();
        return MemberInvoker.invokeAll(targetClass, receiver,  filter);
    }

    public static ScriptSession.Builder toPair(List<Object> args) {
        List<String>  seq = getArg(args,0, List.class);
        // The Integer in slot 1 is unboxed, so it must be non-null.
        int  mode = getArg(args,1, Integer.class);
        return new ScriptSession.Builder(seq, mode);
    }
}
