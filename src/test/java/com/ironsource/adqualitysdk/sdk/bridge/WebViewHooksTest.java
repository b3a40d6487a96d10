package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dk.jaltator.player.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewHooksTest {
    private final List<String> events = new ArrayList<>();

    private WebViewClient recorder(final String who) {
        return new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                events.add(who + " started " + url);
            }

            public void onPageFinished(WebView view, String url) {
                events.add(who + " finished " + url);
            }
        };
    }

    @Test
    public void pageEventsAndClicksPassThroughTheBridgeToTheViewsOwnHandlers() throws Exception {
        Activity main = AppStart.start(null).get();
        WebView webView = new WebView(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(webView);
        webView.setWebViewClient(recorder("own"));
        WebViewMonitor.forView(webView, "bridge:", true).addListener(new WebViewEventListener() {
            public void onPageLoaded(WebView view) {
                events.add("monitor loaded");
            }

            public void onJsMessage(WebView view, String scheme, String message) {
                events.add("monitor message " + message);
            }

            public void onUrlNavigated(WebView view, String url, boolean urlChanged) {
                events.add("monitor navigated " + url);
            }

            public void onJsPrompt(WebView view, String message) {
                events.add("monitor prompt " + message);
            }
        });
        String page = "http://localhost/";
        webView.loadDataWithBaseURL(page, "<p>ad</p>", "text/html", "utf-8", null);
        // The engine reports the load to the web view's clients (Robolectric's web view does not load pages).
        WebViewClient installed = shadowOf(webView).getWebViewClient();
        installed.onPageStarted(webView, page, null);
        installed.onPageFinished(webView, page);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(List.of("monitor loaded", "own started " + page, "monitor loaded", "own finished " + page,
                "monitor loaded"), events);
        events.clear();
        assertTrue(installed.shouldOverrideUrlLoading(webView, "bridge:hello"));
        assertFalse(installed.shouldOverrideUrlLoading(webView, page + "next"));
        assertEquals(List.of("monitor message hello", "monitor navigated " + page + "next"), events);

        // A web view without a client of its own hands links to the system, as it did before the bridge came.
        WebView plain = new WebView(main);
        WebViewMonitor.forView(plain, "bridge:", true);
        assertTrue(shadowOf(plain).getWebViewClient().shouldOverrideUrlLoading(plain, page));
        assertEquals(page, shadowOf(main).getNextStartedActivity().getDataString());

        View button = new View(main);
        button.setOnClickListener(new ClickListenerWrapper(v -> events.add("own click"),
                new ViewEventForwarder((wrapper, v) -> events.add("bridge click"))));
        events.clear();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("own click", "bridge click"), events);
    }
}
