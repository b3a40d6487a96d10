/*
 * Installed by WebViewMonitor as the page client: reports page starts and finishes as page loads,
 * and turns URLs that start with the bridge scheme into JavaScript messages. Other navigations are
 * reported together with a check of whether the URL changed. loading and finished track the page
 * lifecycle, and originalUrl holds the original URL that the URL-change check compares against.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks;

final class WebViewPageClient extends WebViewClient {

    private boolean loading = false;
    private boolean finished = false;
    private WebViewMonitor monitor;
    private String originalUrl = null;

    WebViewPageClient(WebViewMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // the pre-start hook runs only for this exact class, not for subclasses
        if ($_getClassId() != $_classId) {
            handlePageStarted(view, url, favicon);
            return;
        }
        WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon);
        handlePageStarted(view, url, favicon);
    }

    private void handlePageStarted(WebView view, String url, Bitmap favicon) {
        // Page loads are reported when a page starts as well as when it finishes.
        monitor.onPageLoaded(view);
        loading = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        monitor.onPageLoaded(view);
        loading = false;
        finished = true;
        // Recorded only once, so later finishes keep comparing against the first page.
        if (originalUrl == null) originalUrl = view.getOriginalUrl();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Bridge URLs are consumed: returning true stops the WebView from loading them.
        if (handleBridgeUrl(view, url)) return true;
        if (originalUrl == null) originalUrl = view.getOriginalUrl();

        // hasUrlChanged runs before loading is cleared below, because its result depends on the
        // current flags.
        monitor.onUrlNavigated(view, url, hasUrlChanged(view));
        loading = false;
        finished = true;

        // Automatic handling applies only when no custom client is set and the monitor was created
        // with handleOverrides.
        if (!hasCustomClient() && monitor.handleOverrides) {
            return UrlOverrideHandler.shouldOverride(view, url);
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Newer WebViews call this overload; it reduces the request to its URL string so both
        // overloads share one path.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    private boolean hasCustomClient() {
        WebViewClientProvider provider = monitor.webViewController.getListener();
        // A provider client whose class is exactly WebViewClient counts as no custom client.
        return provider.getWebViewClient() != null &&
                !provider.getWebViewClient().getClass().equals(WebViewClient.class);
    }

    private boolean hasUrlChanged(WebView view) {
        // True when a navigation arrives while a page is loading after an earlier finish, or when
        // the view's original URL differs from the recorded one; && binds before ||.
        return loading && finished ||
                (view.getOriginalUrl() != null && originalUrl != null && !view.getOriginalUrl().equals(originalUrl));
    }

    private boolean handleBridgeUrl(WebView view, String url) {
        if (url.startsWith(monitor.bridgeScheme)) {
            // Resets the comparison URL to the page that sent the message. Example: scheme
            // "bridge:" and url "bridge:ready" give the message "ready".
            originalUrl = view.getOriginalUrl();
            String message = url.substring(monitor.bridgeScheme.length());
            monitor.onJsMessage(view, monitor.bridgeScheme, message);
            return true;
        }
        return false;
    }

    static long $_classId = 3614393585L;

    public long $_getClassId() {
        return $_classId;
    }
}
