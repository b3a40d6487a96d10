/*
 * Supplies the activity that owns a tracked WebView as the collector's client object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ActivityWebViewCollector extends WebViewDataCollector {

    @Override
    final Object resolveClient(WebView webView) {
        return ViewUtils.getActivity(webView);
    }

}
