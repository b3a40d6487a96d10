package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view's own clients, and the handling of a link the web view would have handed to the system had the
 * bridge not installed its client.
 */
public final class UrlOverrideHandler {

    // The client the web view has now (readable from Android 8; before that none is known).
    public static WebViewClient getWebViewClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebViewClient() : null;
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebChromeClient() : null;
    }

    // A web view without a client of its own opens links in the app that handles them.
    public static boolean shouldOverride(WebView view, String url) {
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    // Runs the given script in the page the web view shows.
    public static void loadContent(WebView webView, String content) {
        webView.evaluateJavascript(content, null);
    }
}
