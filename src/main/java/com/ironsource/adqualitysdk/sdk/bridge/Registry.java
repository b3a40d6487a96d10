/*
 * Groups a fixed Handlers config with a FieldStack of options and three hash-based sets (objects,
 * items and listeners), plus a one-way enabled flag. The getters return the live sets, so callers
 * that add to or remove from them change the registry directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class Registry<T> {
    private FieldStack options;
    private Set<Object> objects;
    private Set<T> items;
    private Set<CallResult> listeners;
    private Handlers config;
    private boolean enabled;

    public Registry(Handlers config) {
        this.config = config;
        options = new FieldStack();

        objects = new HashSet<>();
        items = new HashSet<>();
        listeners = new HashSet<>();
    }

    public final Handlers getConfig() {
        return config;
    }

    public final FieldStack getOptions() {
        return options;
    }

    public final Set<Object> getObjects() {
        return objects;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns this so calls can be chained; nothing in this class sets the flag back to false.
     */
    public final Registry enable() {
        this.enabled = true;
        return this;
    }

    /**
     * Duplicate items, judged by equals and hashCode, are stored only once.
     */
    public final void addItem(T item) {
        items.add(item);
    }

    public final Set<T> getItems() {
        return items;
    }

    /**
     * Listeners are likewise held once each, in no guaranteed order.
     */
    public final void addListener(CallResult listener) {
        listeners.add(listener);
    }

    public final Set<CallResult> getListeners() {
        return listeners;
    }
}
