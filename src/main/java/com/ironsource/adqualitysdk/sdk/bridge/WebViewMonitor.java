/*
 * Keeps one monitor per WebView, installs WebViewPageClient and WebViewChromeClient on it through
 * a WebViewController, and relays their events to the registered WebViewEventListeners. The
 * clients call back into the monitor's own listener methods, which copy the listener set before
 * each dispatch. WebViewPageClient reads bridgeScheme and handleOverrides to decide how to treat
 * each navigation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewEventListener {

    /**
     * Keys are held weakly, and the map is static, so every call to forView shares it across the
     * process.
     */
    private static Map<WebView, WebViewMonitor> viewTrackers = new WeakHashMap<>();

    String bridgeScheme;
    boolean handleOverrides;
    WebViewController webViewController;
    /**
     * Being a set, it registers a listener only once even if it is added twice.
     */
    private Set<WebViewEventListener> listeners = new HashSet<>();

    /**
     * Gets a {@code WebViewMonitor} instance associated with the current {@link WebView}
     *
     * @param view            The monitored view instance
     * @param bridgeScheme    The scheme name to use to receive bridge notifications from
     * @param handleOverrides Whether to handle {@code WebView} url overrides automatically
     * @return Returns a {@code WebViewMonitor} instance
     */
    public static WebViewMonitor forView(WebView view, String bridgeScheme, boolean handleOverrides) {
        // An existing monitor is returned as it is, and the bridgeScheme and handleOverrides
        // passed in later calls are ignored.
        WebViewMonitor tracker = viewTrackers.get(view);
        if (tracker == null) {
            tracker = new WebViewMonitor(view, bridgeScheme, handleOverrides);
            viewTrackers.put(view, tracker);
        }
        return tracker;
    }

    private WebViewMonitor(WebView view, String bridgeScheme, boolean handleOverrides) {
        this.bridgeScheme = bridgeScheme;
        webViewController = new WebViewController(view);
        this.handleOverrides = handleOverrides;

        // Both clients are installed at construction; the attach methods below replace them with
        // fresh instances, which resets their per-instance state.
        webViewController.setWebViewClient(new WebViewPageClient(this));
        webViewController.setWebChromeClient(new WebViewChromeClient(this));
    }

    public final void attachViewClient() {
        webViewController.setWebViewClient(new WebViewPageClient(this));
    }

    public final void attachChromeClient() {
        webViewController.setWebChromeClient(new WebViewChromeClient(this));
    }

    public final void addListener(WebViewEventListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(WebViewEventListener listener) {
        listeners.remove(listener);
    }

    public final boolean isPageFinished() {
        return webViewController.isPageFinished();
    }

    public final WebView getWebView() {
        return webViewController.getWebView();
    }

    public final WebViewClientProvider getClient() {
        return webViewController.getListener();
    }

    @Override
    public final void onPageLoaded(WebView view) {
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException; null entries, which HashSet allows, are skipped.
        for (WebViewEventListener listener : new HashSet<>(listeners)) {
            if (listener != null)
                listener.onPageLoaded(view);
        }
    }

    @Override
    public final void onJsMessage(WebView view, String scheme, String message) {
        for (WebViewEventListener listener : new HashSet<>(listeners)) {
            if (listener != null)
                listener.onJsMessage(view, scheme, message);
        }
    }

    @Override
    public final void onUrlNavigated(WebView webView, String url, boolean urlChanged) {
        for (WebViewEventListener listener : new HashSet<>(listeners)) {
            if (listener != null)
                listener.onUrlNavigated(webView, url, urlChanged);
        }
    }

    @Override
    public final void onJsPrompt(WebView view, String message) {
        for (WebViewEventListener listener : new HashSet<>(listeners)) {
            if (listener != null)
                listener.onJsPrompt(view, message);
        }
    }
}
