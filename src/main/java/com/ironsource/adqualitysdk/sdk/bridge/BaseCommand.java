package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the script function libraries: the argument helpers their functions share.
 */
public abstract class BaseCommand {

    // The argument at index when it is of the type asked for, else null.
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return hasArg(args, index, type) ? type.cast(args.get(index)) : null;
    }

    public static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T getString(List<Object> args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static boolean hasArg(List<Object> args, int index, Class<?> type) {
        return args != null && index >= 0 && index < args.size() && type.isInstance(args.get(index));
    }

    public static boolean hasArgument(List<Object> args, int index, Class<?> type) {
        return hasArg(args, index, type);
    }

    public static boolean isArg(List<Object> args, int index, Class<?> type) {
        return hasArg(args, index, type);
    }

    // A copy of the arguments from index on.
    public static List<Object> sliceArgs(List<Object> args, int from) {
        return from < args.size() ? new ArrayList<>(args.subList(from, args.size())) : new ArrayList<>();
    }

    public static List<Object> argumentsFrom(List<Object> args, int from) {
        return sliceArgs(args, from);
    }

    public static List<Object> getArgumentsFrom(List<Object> args, int from) {
        return sliceArgs(args, from);
    }

    public static List<Object> getList(List<Object> args, int from) {
        return sliceArgs(args, from);
    }
}
