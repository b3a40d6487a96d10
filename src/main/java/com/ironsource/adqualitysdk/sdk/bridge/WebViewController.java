/*
 * Wraps a WebView's existing web and chrome clients in delegating wrappers, so an extra client
 * receives callbacks alongside the app's own. The controller holds the WebView and the installed
 * wrapper only weakly, and each setter first checks that the WebView still exists.
 * setWebViewClient reads the current client through UrlOverrideHandler, installs a
 * DelegatingWebViewClient that combines both clients and records success in injected.
 * setWebChromeClient does the same for the chrome client but leaves injected untouched.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewController {
    private static long key = 9209296069986787758L;
    /**
     * Weak, so the controller does not keep the WebView alive; getWebView returns null once it has
     * been collected.
     */
    private WeakReference<WebView> webViewRef;
    /**
     * Null until setWebViewClient reaches setListener; until then, or after the wrapper is
     * collected, getListener returns null.
     */
    private WeakReference<WebViewClientProvider> listenerRef;
    /**
     * True only after the latest setWebViewClient call installed its wrapper; a missing WebView or
     * any exception sets it back to false.
     */
    private boolean injected;

    public WebViewController(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        return this.webViewRef.get();
    }

    public final WebViewClientProvider getListener() {
        return this.listenerRef != null ? this.listenerRef.get() : null;
    }

    private void setListener(final WebViewClientProvider webViewProvider) {
        this.listenerRef = new WeakReference<>(webViewProvider);
    }

    public final void setWebViewClient(WebViewClient innerWebViewClient) {
        final WebView webView = this.getWebView();
        if (webView == null) {
            this.injected = false;
            return;
        }

        try {
            // The existing client is read before it is replaced, so the wrapper can forward to the
            // app's own client as well as to innerWebViewClient.
            final WebViewClient originalWebViewClient = UrlOverrideHandler.getWebViewClient(webView);

            final DelegatingWebViewClient webViewClientProvider = new DelegatingWebViewClient(originalWebViewClient,
                    innerWebViewClient);

            // Only a weak reference is kept here, so the wrapper lives only as long as something
            // else, such as the WebView it is installed on, holds it.
            setListener(webViewClientProvider);
            webView.setWebViewClient(webViewClientProvider);

            this.injected = true;
        } catch (Exception e) {
            // The failure is logged and the controller is marked as not injected; if the exception
            // came before webView.setWebViewClient ran, the WebView keeps its previous client.
            ExceptionLogger.logError(decode("",
                    TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(),
                    decode("",
                    KeyEvent.getDeadChar(0, 0)).intern(), e, false);
            this.injected = false;
        }
    }

    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        final WebView webView = this.getWebView();
        if (webView == null) {
            return;
        }

        try {
            final WebChromeClient originalWebViewClient = UrlOverrideHandler.getWebChromeClient(webView);

            // The wrapper receives both the existing chrome client and the new one, following the
            // same path as the web client.
            WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(originalWebViewClient, webChromeClient);

            setCallback(webChromeClientWrapper);

            webView.setWebChromeClient(webChromeClientWrapper);
        } catch (Exception e) {
            String tag = decode("",
                    TextUtils.getOffsetBefore("", 0)).intern();
            // The message offset is the sign of this packed position, mapped to -1, 0 or 1.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ExceptionLogger.logError(tag,
                    decode("",
                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern(), e, false);
        }
    }

    private static void setCallback(SessionRegistry.Callback webChromeClientWrapper) {
        // the reference is created but not retained
        WeakReference<SessionRegistry.Callback> callbackRef = new WeakReference<>(webChromeClientWrapper);
    }

    // The web view has loaded its page in full.
    public final boolean isPageFinished() {
        WebView webView = getWebView();
        // getProgress runs from 0 to 100, so only a fully loaded page counts; a collected WebView
        // counts as not finished.
        return webView != null && webView.getProgress() == 100;
    }

    public final boolean isInjected() {
        return injected;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int offset) {
        // Uses the same scheme as ReportJsonBuilder but with this class's own key, so the same
        // input and offset decode differently here.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharPermutation.lock) {
            char[] decoded = CharPermutation.permute(key, chars, offset);
            CharPermutation.index = 4;
            while (CharPermutation.index < decoded.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                decoded[CharPermutation.index] = (char) (decoded[CharPermutation.index]
                        ^ decoded[CharPermutation.index % 4] ^ CharPermutation.cursor * key);
                CharPermutation.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
