/*
 * Chains two chrome clients for one web view. The delegate is told of every prompt and progress
 * change first. Then the other client, when present, handles the event and decides a prompt's
 * result; when it is absent, WebChromeClient's default does. The session report callbacks from
 * SessionRegistry.Callback are accepted and do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The chrome client the bridge installs: its own client sees each event first, then the web view's client
 * (or the default) handles it.
 */
final class WebChromeClientWrapper extends WebChromeClient implements SessionRegistry.Callback {
    /**
     * May be null; then the superclass behavior answers prompts and progress goes only to the
     * delegate.
     */
    private final WebChromeClient webChromeClient;
    /**
     * Called without a null check, so it must be set.
     */
    private final WebChromeClient delegate;

    WebChromeClientWrapper(WebChromeClient webChromeClient, WebChromeClient delegate) {
        this.webChromeClient = webChromeClient;
        this.delegate = delegate;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The delegate's return value is dropped; only the second client's or the default's answer
        // tells WebView whether the prompt was handled.
        delegate.onJsPrompt(view, url, message, defaultValue, result);
        return webChromeClient != null ? webChromeClient.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress reaches both clients in the same order as prompts: delegate first.
        delegate.onProgressChanged(view, newProgress);
        if (webChromeClient != null) {
            webChromeClient.onProgressChanged(view, newProgress);
        }
    }

    // Session events do not concern a chrome client.
    public void reportStart(JSONObject eventData, Object data, Object view) {
    }

    public void reportClick(JSONObject eventData, Object data, Object view) {
    }

    public void reportView(JSONObject eventData, Object data, Object view) {
    }

    public void reportView(JSONObject eventData, Object data, Object object, Object view) {
    }

    public void reportFinish(JSONObject eventData, Object data, Object view) {
    }

    public void reportFinish(JSONObject eventData, Object data, Object object, Object view) {
    }

    public void reportLayout(JSONObject eventData, Object data, Object view) {
    }

    public void reportLayout(JSONObject eventData, Object data, Object object, Object view) {
    }
}
