/*
 * Keeps one Session per string key and reports whether any session is busy or what value a key's
 * session holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SessionRegistry {
    Map<String, Session> entries = new HashMap<>();


    public interface Callback extends EventHandler{
    }


    public SessionRegistry() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Registering an existing key replaces its session with a new one.
     */
    final void register(String key) {
        this.entries.put(key, new Session(key));
    }

    public final synchronized boolean isIdle() {
        // Iterates a copy of the values, so the loop walks a snapshot; an empty registry counts as
        // idle.
        Iterator it = new ArrayList<>(this.entries.values()).iterator();
        while (it.hasNext()) {
            if (((Session) it.next()).isBusy()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null both for an unregistered key and for a session whose value is null.
     */
    final String lookupValue(String key) {
        Session entry = this.entries != null ? this.entries.get(key) : null;
        return entry != null ? entry.getValue() : null;
    }

    /**
     * Returns the Session itself rather than its value.
     */
    static Session sessionFor(SessionRegistry registry, String key) {
        Map<String, Session> entries = registry.entries;
        if (entries != null) {
            return entries.get(key);
        }
        return null;
    }
}
