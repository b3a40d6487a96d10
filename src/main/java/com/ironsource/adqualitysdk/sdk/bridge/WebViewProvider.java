package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

/**
 * Contract for discovering WebViews.
 */
public interface WebViewProvider {

    /**
     * Finds WebViews related to the provided holder object.
     *
     * @param host host object
     * @return discovered WebViews
     */
    List<WebView> findWebViews(Object host);
}
