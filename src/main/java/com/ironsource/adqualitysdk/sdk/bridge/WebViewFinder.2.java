package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

/**
 * Contract for discovering WebViews.
 */
public interface WebViewFinder {

    /**
     * Finds WebViews related to the provided holder object.
     *
     * @param host host object
     * @return discovered WebViews
     */
    List<WebView> findWebViews(Object host);
}
