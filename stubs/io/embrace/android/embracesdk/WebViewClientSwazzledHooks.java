/*
 * Stand-in for the Embrace runtime's web view hooks (outside code, not served): the build plugin injects calls
 * to them into WebViewClients. Here each page start is logged under the tag "Embrace".
 */
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

public final class WebViewClientSwazzledHooks {

    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("Embrace", "page started " + url);
    }
}
