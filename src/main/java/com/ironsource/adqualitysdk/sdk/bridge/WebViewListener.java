package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * What a web view collector hears from the monitor of each web view it tracks, under the collector's names: a page
 * loaded, a resource (a link followed), a message from the page's script, and a prompt.
 */
public interface WebViewListener extends WebViewEventListener {
    void onLoadResource(WebView webView, String url);

    void logTag(WebView webView, String message);

    void postLoad(WebView webView, String message);

    void onPageFinished(WebView webView, String url);

    @Override
    default void onPageLoaded(WebView view) {
        onPageFinished(view, view.getUrl());
    }

    @Override
    default void onJsMessage(WebView view, String scheme, String message) {
        postLoad(view, message);
    }

    @Override
    default void onUrlNavigated(WebView view, String url, boolean urlChanged) {
        onLoadResource(view, url);
    }

    @Override
    default void onJsPrompt(WebView view, String message) {
        logTag(view, message);
    }
}
