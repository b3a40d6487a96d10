package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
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
        webView.setWebViewClient(new DelegatingWebViewClient(recorder("own"), recorder("bridge")));
        String page = "http://localhost/";
        webView.loadDataWithBaseURL(page, "<p>ad</p>", "text/html", "utf-8", null);
        // The engine reports the load to the web view's client (Robolectric's web view does not load pages).
        WebViewClient installed = shadowOf(webView).getWebViewClient();
        installed.onPageStarted(webView, page, null);
        installed.onPageFinished(webView, page);
        assertEquals(List.of("bridge started " + page, "own started " + page,
                "bridge finished " + page, "own finished " + page), events);

        View button = new View(main);
        button.setOnClickListener(new ClickListenerWrapper(v -> events.add("own click"),
                new ViewEventForwarder((wrapper, v) -> events.add("bridge click"))));
        events.clear();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("own click", "bridge click"), events);
    }
}
