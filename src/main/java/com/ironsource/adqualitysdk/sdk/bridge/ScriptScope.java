package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A script scope: its variables, and the scope it was forked from.
 */
public final class ScriptScope {
    private final ScriptScope parent;
    private final Map<String, Object> variables = new HashMap<>();

    public ScriptScope(ScriptScope parent) {
        this.parent = parent;
    }

    // A variable that an enclosing scope holds is set there; a new one is set in this scope.
    public final void setVariable(String name, Object value) {
        for (ScriptScope scope = this; scope != null; scope = scope.parent) {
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
        for (ScriptScope scope = this; scope != null; scope = scope.parent) {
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

    // The config's loader scope (RemoteConfig): its global functions, forked from the scope of the config's entries.
    // The flag is what the config passes for its loader; nothing in the tree reads it.
    public ScriptScope(Map<String, ?> variables, ScriptScope parent, boolean global) {
        this(parent);
        if (variables != null) {
            this.variables.putAll(variables);
        }
    }

    // Declares these names in this scope (unset), so that setting them stays in it.
    public final void putAll(List<?> names) {
        if (names != null) {
            for (Object name : names) {
                variables.put(String.valueOf(name), null);
            }
        }
    }

    // One of the SDK's own script objects, known to the scripts by name (SdkBridge's user consent).
    public final void register(String name, CommandHandler handler) {
        put(name, handler);
    }
}
