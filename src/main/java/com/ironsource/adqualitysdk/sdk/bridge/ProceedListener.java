/*
 * Completion handler that FetchTask.proceed attaches to the config manager's state. When it runs,
 * it re-requests the same config through RemoteConfigManager.scheduleRetry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ProceedListener implements com.ironsource.adqualitysdk.sdk.bridge.Completable {

    private com.ironsource.adqualitysdk.sdk.bridge.StringCallback callback;
    private com.ironsource.adqualitysdk.sdk.bridge.ObfuscatedUrl obfuscatedUrl;
    private com.ironsource.adqualitysdk.sdk.bridge.FetchTask fetchTask;

    ProceedListener(com.ironsource.adqualitysdk.sdk.bridge.FetchTask fetchTask, com.ironsource.adqualitysdk.sdk.bridge.ObfuscatedUrl obfuscatedUrl, com.ironsource.adqualitysdk.sdk.bridge.StringCallback callback) {
        this.fetchTask = fetchTask;
        this.obfuscatedUrl = obfuscatedUrl;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Removing itself first means one registration triggers only one retry, even if the state
        // completes again later.
        RemoteConfigManager.getConfigManager(fetchTask.fetchCallback.remoteConfigManager).getState().removeListener(this);
        com.ironsource.adqualitysdk.sdk.bridge.RemoteConfigManager.scheduleRetry(fetchTask.fetchCallback.remoteConfigManager, this.obfuscatedUrl, this.callback);
    }
}
