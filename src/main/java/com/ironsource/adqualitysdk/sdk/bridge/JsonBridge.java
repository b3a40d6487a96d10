/*
 * Connects bridge commands to the context's JSON data and to copy and merge helpers. An optional
 * trailing Boolean selects deep mode and defaults to true when it is absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

/**
 * Json bridge para copiar y mezclar JSON y acceder a los datos JSON del contexto.
 */

public final class JsonBridge extends BaseCommand {

    public static JSONObject getJson(BridgeContext ctx) {
        return ctx.getJsonData();
    }

    /**
     * Replaces the context's JSON with the object at index 0 and returns null, because the command
     * produces no value.
     */
    public static Object setJson(BridgeContext ctx, List<Object> jsonArgs) {
        ctx.setJsonData(getArg(jsonArgs, 0, JSONObject.class));
        return null;
    }

    public static JSONObject copyJson(List<Object> args) {
        JSONObject src = getArg(args, 0, JSONObject.class);
        // Deep mode is the default, so a copy nests nothing shared unless a script passes false.
        boolean deep = args.size() > 1 ? getArg(args, 1, Boolean.class) : true;
        return JsonHelper.copyObject(src, deep);
    }

    public static Object mergeJson(List<Object> args) {
        JSONObject src = getArg(args, 0, JSONObject.class);
        JSONObject other = getArg(args, 1, JSONObject.class);
        boolean deep = args.size() > 2 ? getArg(args, 2, Boolean.class) : true;
        // Merges other into src in place and returns nothing, so callers read the result from src.
        JsonHelper.merge(src, other, deep);
        return null;
    }

}
