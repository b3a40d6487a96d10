package com.ironsource.adqualitysdk.sdk.bridge;

final class FetchCallback implements BooleanCallback {

    /**
     * Package-visible because FetchTask and ProceedListener reach the config manager through this
     * field.
     */
    final RemoteConfigManager remoteConfigManager;

    private StringCallback callback;

    private String key;

    private ObfuscatedUrl obfuscatedUrl;

    private String url;

    FetchCallback(RemoteConfigManager remoteConfigManager, String url, com.ironsource.adqualitysdk.sdk.bridge.ObfuscatedUrl obfuscatedUrl, String key, com.ironsource.adqualitysdk.sdk.bridge.StringCallback callback) {
        this.remoteConfigManager = remoteConfigManager;
        this.url = url;
        this.obfuscatedUrl = obfuscatedUrl;
        this.key = key;
        this.callback = callback;
    }

    @Override public final void onResult(boolean enabled) {
        // When offline or disabled nothing is started, and the callback is not invoked.
        if (ConfigManager.getInstance().isOnline() && enabled) {
            JsonUtils.executeTask(new FetchTask(this), url, obfuscatedUrl, key, callback);
        }
    }
}
