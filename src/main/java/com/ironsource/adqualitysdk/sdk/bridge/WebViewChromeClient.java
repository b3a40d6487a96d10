/*
 * Installed by WebViewMonitor as the chrome client: forwards JavaScript prompts and reports the
 * first time page progress reaches 100.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewChromeClient extends WebChromeClient {

    private boolean reported = false;
    private WebViewMonitor monitor;

    WebViewChromeClient(WebViewMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        monitor.onJsPrompt(view, message);
        // Returning false leaves the prompt to the WebView's default handling.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // reported belongs to this instance, so the fresh client that attachChromeClient installs
        // can report again.
        if (newProgress == 100 && !reported) {
            reported = true;
            monitor.onPageLoaded(view);
        }
    }
}
