/*
 * Adapts positional script arguments to TextMatcher and the reflection utilities for version
 * comparison and pattern matching, taking either one pattern string or a list of patterns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class TextBridge extends BaseCommand {

    public static int compareStrings(List<Object> args) {
        String first = getArg(args, 0, String.class);
        String second = getArg(args, 1, String.class);
        return TextMatcher.compareVersions(first, second);
    }

    public static List<String> splitText(List<Object> args) {
        String text = getArg(args, 0, String.class);
        // A String in slot 1 is a single pattern; anything else is read as a List and copied into
        // a JSONArray for the multi-pattern call.
        if(args.get(1) instanceof String) {
            String regex = getArg(args, 1, String.class);
            return TextMatcher.matchAll(text, regex);
        }
        else {
            JSONArray regex = new JSONArray(getArg(args, 1, List.class));
            return TextMatcher.findAllIn(text, regex);
        }
    }

    public static List<String> splitWithCount(List<Object> args) {
        Object data = getArg(args, 0, Object.class);
        List<Object> regex = getArg(args, 1, List.class);
        // limit is unboxed from slot 2, so all three entries are required.
        int limit = getArg(args, 2, Integer.class);
        return ReflectionHelper.getInstance().getUtils().splitWithCount(data, regex, limit);
    }

    public static String replaceText(List<Object> args) {
        String text = getArg(args, 0, String.class);
        // The flag passed to TextMatcher defaults to true when only two arguments are given; a
        // supplied Boolean is unboxed and must not be null.
        boolean noCase = args.size() > 2 ? getArg(args, 2, Boolean.class) : true;
        if(args.get(1) instanceof String) {
            String regex = getArg(args, 1, String.class);
            return TextMatcher.findFirst(text, regex, noCase);
        }
        else {
            JSONArray regex = new JSONArray(getArg(args, 1, List.class));
            return TextMatcher.findFirstIn(text, regex, noCase);
        }
    }
}
