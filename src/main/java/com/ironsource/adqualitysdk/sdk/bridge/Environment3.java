package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    // Defines the variable in this scope, hiding one of the same name outside.
    public final void put(String name, Object value) {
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

    // The global scope's script tasks by their chain's key (TaskManager).
    private final Map<String, BridgeContext> registry = new ConcurrentHashMap<>();

    public final Map<String, BridgeContext> getRegistry() {
        return registry;
    }

    // An ad network's adapter, known to the scripts by name.
    public final void registerAdapter(String name, Object adapter) {
        put(name, adapter);
    }
}
