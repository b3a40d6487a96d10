package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Reads one of the config's global script functions (RemoteConfig's loader scope) from its JSON.
 */
final class ConfigLoaderCallback implements JsonHelper.ValueExtractor<BridgeInvoker> {
    private final RemoteConfig config;

    ConfigLoaderCallback(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public final BridgeInvoker extract(JSONObject json, String key) {
        return new BridgeInvoker(config.getTitle(), key, json.optJSONObject(key));
    }
}
