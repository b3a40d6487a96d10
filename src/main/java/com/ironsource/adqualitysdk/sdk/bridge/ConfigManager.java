package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's config as last fetched (its JSON and the values read from it), the network state the fetch waits on,
 * and the listeners told of each new config. The config's keys are hidden strings: declared without value.
 */
public final class ConfigManager {
    static String SECRET_KEY;
    static String ENABLED_KEY;
    static String CONSENT_KEY;
    static String POLL_INTERVAL_KEY;
    static String MEMORY_RATIO_KEY;
    static String ONLINE_KEY;

    private static ConfigManager instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final State state = new State();
    private final ScriptScope globals = new ScriptScope((ScriptScope) null);
    private JSONObject configJson = new JSONObject();
    private RemoteConfig config;
    private long startTime;
    private long lastUpdate;
    private long currentUpdate;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** Starts the session's times and the network state. */
    final synchronized void init(Context context) {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            state.init(context.getApplicationContext());
        }
    }

    /** A config fetched or read back from storage: kept, then every listener is told. */
    final void update(String json) {
        synchronized (this) {
            try {
                configJson = new JSONObject(json);
            } catch (JSONException e) {
                AdQualityLogger.logErrorWithException(ConfigManager.class.getSimpleName(), e.toString(), e);
                return;
            }
            config = null;
            lastUpdate = currentUpdate;
            currentUpdate = System.currentTimeMillis();
        }
        for (Listener listener : listeners) {
            listener.onComplete();
        }
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** The scripts' global scope: the config's entries and the SDK's own script objects. */
    public final ScriptScope getGlobals() {
        return globals;
    }

    /** The config read for the scripts; its entries go into the scripts' global scope. */
    public final synchronized RemoteConfig getConfig() {
        if (config == null) {
            config = new RemoteConfig(configJson.toString(), globals);
        }
        return config;
    }

    public final synchronized JSONObject getConfigJson() {
        return configJson;
    }

    public final SettingsController getSettings() {
        return SettingsController.getInstance();
    }

    public final synchronized String getSecret() {
        return configJson.optString(SECRET_KEY, null);
    }

    public final synchronized Snapshot getSnapshot() {
        return new Snapshot(startTime, lastUpdate, currentUpdate);
    }

    public final synchronized long getPollInterval() {
        return configJson.optLong(POLL_INTERVAL_KEY, 1000L);
    }

    public final synchronized double getMemoryRatio() {
        return configJson.optDouble(MEMORY_RATIO_KEY, 1.0);
    }

    public final synchronized boolean isEnabled() {
        return configJson.optBoolean(ENABLED_KEY, true);
    }

    public final synchronized boolean isConsentGiven() {
        return configJson.optBoolean(CONSENT_KEY, false);
    }

    /** Whether the config lets the SDK go online at all (the network's state aside). */
    public final synchronized boolean isOnline() {
        return configJson.optBoolean(ONLINE_KEY, true);
    }

    /** Whether the config holds this value under this key. */
    public final synchronized boolean matches(String key, String value) {
        return TextUtils.equals(configJson.optString(key, null), value);
    }

    public final State getState() {
        return state;
    }

    /** The network: whether a request may go out now, and who waits until it may. */
    public static final class State extends BroadcastReceiver {
        private final List<Completable> listeners = new CopyOnWriteArrayList<>();
        private ConnectivityManager connectivity;

        final void init(Context context) {
            connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        public final boolean isAllowed() {
            NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
            return network != null && network.isConnected();
        }

        public final void addListener(Completable listener) {
            listeners.add(listener);
        }

        public final void removeListener(Completable listener) {
            listeners.remove(listener);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (isAllowed()) {
                for (Completable listener : listeners) {
                    listener.run();
                }
            }
        }
    }
}
