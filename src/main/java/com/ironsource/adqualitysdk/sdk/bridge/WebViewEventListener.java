/*
 * Carries page-load, bridge-message, navigation and JavaScript-prompt callbacks; WebViewMonitor
 * both implements it and fans each event out to its registered listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewEventListener {

    void onPageLoaded(WebView view);

    void onJsMessage(WebView view, String scheme, String message);

    void onUrlNavigated(WebView view, String url, boolean urlChanged);

    void onJsPrompt(WebView view, String message);
}
