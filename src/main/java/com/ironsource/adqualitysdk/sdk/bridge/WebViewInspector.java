package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewInspector {

    // The web view's client is still the bridge's, which overrides the app's and passes every call on to it; when the
    // app has set another client since, the bridge's has to be attached again.
    static boolean shouldOverride(WebView webView) {
        return UrlOverrideHandler.getWebViewClient(webView) instanceof DelegatingWebViewClient;
    }
}
