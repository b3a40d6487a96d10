/*
 * Receives the foreground and background transitions that ForegroundPoller detects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface AppStateListener {

    void onAppForeground();

    void onAppBackground();
}
