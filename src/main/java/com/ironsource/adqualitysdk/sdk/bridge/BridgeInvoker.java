package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * A script function as a value: a call binds its parameters to the arguments in a scope forked from the
 * caller's, and its body's value is the call's result.
 */
public final class BridgeInvoker {
    private final String name;
    private final List<String> parameters;
    private final Expression body;

    public BridgeInvoker(String name, List<String> parameters, Expression body) {
        this.name = name;
        this.parameters = parameters;
        this.body = body;
    }

    // A function the config defines by its script text (ConfigEntry). The text needs the script parser, which is not
    // in the tree, so such a function has no body; calling it fails.
    public BridgeInvoker(String owner, String name, JSONObject definition) {
        this(name, Collections.<String>emptyList(), null);
    }

    public final String getName() {
        return name;
    }

    public final Result invoke(ScriptScope env, BridgeContext context, List<?> args) {
        if (body == null) {
            throw new IllegalStateException("script function " + name + " has no parsed body");
        }
        ScriptScope scope = new ScriptScope(env);
        for (int i = 0; i < parameters.size(); i++) {
            scope.put(parameters.get(i), i < args.size() ? args.get(i) : null);
        }
        return body.execute(scope, context);
    }
}
