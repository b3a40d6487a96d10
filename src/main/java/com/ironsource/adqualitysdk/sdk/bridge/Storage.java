/*
 * Wraps a KeyValueStore opened on the given context and name. It offers synchronous reads, writes,
 * removals, counts and pattern lookups, plus two asynchronous queries. The async forms post a task
 * to one lazily started HandlerThread shared by every Storage instance. That task makes the
 * synchronous call there and posts the answer to the main thread through TaskExecutor.post.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

/**
 * The SDK's key-value storage on its SQLite store (KeyValueStore), used from one storage thread.
 */
public final class Storage {
    /**
     * Static, so all instances share one storage thread, created on the first handler() call.
     */
    private static Handler handler;
    private final KeyValueStore store;

    public interface StringCallback {
        void onValue(String value);
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public interface SettingsListener {
        void onChanged();
    }

    public Storage(Context context, String name) {
        this.store = new KeyValueStore(context, name);
    }

    /**
     * Synchronized so that two first callers cannot start two threads.
     */
    public static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(Storage.class.getSimpleName());
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public final String read(String key) {
        return store.get(key);
    }

    public final void save(String key, String value) {
        store.put(key, value);
    }

    // A request handed on: its stored copy goes.
    public final void load(String key) {
        store.remove(key);
    }

    public final int count(String pattern) {
        return store.count(pattern);
    }

    public final Map<String, String> findAll(String pattern, int limit) {
        return store.findAll(pattern, limit);
    }

    // Whether the key holds a time (ms) less than maxAge ago.
    public final boolean contains(String key, long maxAge) {
        String value = store.get(key);
        // The stored value must parse as a long, or Long.parseLong throws NumberFormatException.
        // Example: stored 1000, now 4000, maxAge 5000 gives 3000 < 5000, so true.
        return value != null && System.currentTimeMillis() - Long.parseLong(value) < maxAge;
    }

    public final void read(String key, StringCallback callback) {
        // The read runs on the storage thread, but StorageReadTask hands the value to the main
        // thread for the callback.
        handler().post(new StorageReadTask(this, key, callback));
    }

    public final void contains(String key, long maxAge, BooleanCallback callback) {
        handler().post(new StorageContainsTask(this, key, maxAge, callback));
    }
}
