/*
 * Supplies the WebView's root view, via ViewUtils, as the collector's client object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class RootViewWebViewCollector extends WebViewDataCollector {

    @Override
    final Object resolveClient(WebView webView) {
        return ViewUtils.getRootView(webView);
    }
}
