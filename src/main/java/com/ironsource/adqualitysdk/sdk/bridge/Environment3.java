package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * A script scope: its variables, and the scope it was forked from.
 */
public final class Environment3 {
    private final Environment3 parent;
    private final Map<String, Object> variables = new HashMap<>();

    public Environment3(Environment3 parent) {
        this.parent = parent;
    }

    // A variable that an enclosing scope holds is set there; a new one is set in this scope.
    public final void setVariable(String name, Object value) {
        for (Environment3 scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                scope.variables.put(name, value);
                return;
            }
        }
        variables.put(name, value);
    }

    public final Object getVariable(String name) {
        for (Environment3 scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope.variables.get(name);
            }
        }
        return null;
    }
}
