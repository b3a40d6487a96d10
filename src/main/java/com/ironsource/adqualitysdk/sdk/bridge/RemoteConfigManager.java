package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the SDK's remote config: the stored copy goes to the caller at once, and a new one is fetched
 * (FetchCallback, FetchTask) when the last fetch is older than the config's time; a fetch that finds no network
 * waits for it (ProceedListener) and goes again. Work that needs a config waits in the pending list until
 * ConfigManager has one (PendingRunnablesRunner). The config's decryption key and its URL's host and path are
 * hidden strings: declared without value.
 */
public final class RemoteConfigManager {
    static String KEY;
    static String HOST;
    static String PATH;
    static String STORAGE_NAME;
    static final long MAX_AGE_MILLIS = 24 * 60 * 60 * 1000L;
    static final long RETRY_DELAY_MILLIS = 30 * 1000L;

    private final ConfigManager configManager;
    private final Storage storage;
    private final List<Runnable> pendingRunnables = new ArrayList<>();

    RemoteConfigManager(ConfigManager configManager, Storage storage) {
        this.configManager = configManager;
        this.storage = storage;
        configManager.addListener(new PendingRunnablesRunner(this));
    }

    /** The SDK's config: stored or fetched, it goes to ConfigManager. */
    final void requestConfig() {
        requestConfig(new ObfuscatedUrl.ProdUrl(HOST, PATH), configManager::update);
    }

    /** Hands the stored copy to the callback, and fetches a new one if the last fetch is too old. */
    final void requestConfig(ObfuscatedUrl url, StringCallback callback) {
        String key = url.getHost() + url.getPath();
        String timeKey = key + JsonKeys.TIME;
        storage.read(key, stored -> {
            if (stored != null) {
                callback.onResult(stored);
            }
        });
        FetchCallback fetch = new FetchCallback(this, url.buildUrl(), url, key, json -> {
            storage.save(timeKey, String.valueOf(System.currentTimeMillis()));
            callback.onResult(json);
        });
        storage.contains(timeKey, MAX_AGE_MILLIS, fresh -> fetch.onResult(!fresh));
    }

    /** Runs the task now if ConfigManager has a config, else once it has one. */
    final synchronized void runWhenReady(Runnable task) {
        if (configManager.getSnapshot().getCurrent() != 0) {
            task.run();
        } else {
            pendingRunnables.add(task);
        }
    }

    final Storage getStorage() {
        return storage;
    }

    static ConfigManager getConfigManager(RemoteConfigManager manager) {
        return manager.configManager;
    }

    static String getKey() {
        return KEY;
    }

    static List<Runnable> getPendingRunnables(RemoteConfigManager manager) {
        return manager.pendingRunnables;
    }

    /** A fetch that waited for the network goes again after a while. */
    static void scheduleRetry(RemoteConfigManager manager, ObfuscatedUrl url, StringCallback callback) {
        TaskExecutor.abort(() -> manager.requestConfig(url, callback), RETRY_DELAY_MILLIS);
    }
}
