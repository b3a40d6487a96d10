/*
 * Checks how the bridge hooks into web views and view listeners while the app's own handlers still
 * get their calls. WebViewMonitor.forView puts its own WebViewClient on a view that may already
 * have one. That client reports page loads, messages under the bridge prefix and navigations to
 * the monitor's listeners, and passes page events on to the app's client. A second test runs the
 * web-view search over an activity and shows that shouldOverride turns false once the app replaces
 * the client. Click and touch wrappers call the app's listener and also the bridge's handler,
 * which in the script case runs later on the main looper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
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
    /**
     * Shared by the recorder clients and every listener, so one list shows how bridge and app
     * callbacks interleave.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds a plain client tagged with a name, which acts as a client the app set for itself.
     */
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
        // The app's client is set before forView, so the monitor takes over a view that already
        // has a client.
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
        // For both page callbacks the monitor reports loaded before the app's client gets the same
        // callback. Progress reaching 100 gives the third loaded report.
        assertEquals(List.of("monitor loaded", "own started " + page, "monitor loaded", "own finished " + page,
                "monitor loaded"), events);
        events.clear();
        // A URL under the bridge prefix is consumed: the monitor gets the text after the prefix as
        // a message, and true keeps the view from loading it.
        assertTrue(installed.shouldOverrideUrlLoading(webView, "bridge:hello"));
        // Other URLs return false, so the view loads them, and the monitor hears each one as a
        // navigation.
        assertFalse(installed.shouldOverrideUrlLoading(webView, page + "next"));
        assertEquals(List.of("monitor message hello", "monitor navigated " + page + "next"), events);

        // A web view without a client of its own hands links to the system, as it did before the bridge came.
        WebView plain = new WebView(main);
        WebViewMonitor.forView(plain, "bridge:", true);
        // With no app client, the installed client returns true and starts an activity for the
        // URL, as the next started intent shows.
        assertTrue(shadowOf(plain).getWebViewClient().shouldOverrideUrlLoading(plain, page));
        assertEquals(page, shadowOf(main).getNextStartedActivity().getDataString());

        View button = new View(main);
        // The wrapper holds the app's listener and a forwarder to the bridge. The order asserted
        // below is the app's listener first, then the bridge's.
        button.setOnClickListener(new ClickListenerWrapper(v -> events.add("own click"),
                new ViewEventForwarder((wrapper, v) -> events.add("bridge click"))));
        events.clear();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("own click", "bridge click"), events);
    }

    @Test
    public void theTrackersFindTheMainActivitysWebViewAndTheScriptsListenersJoinTheAppsOwn() throws Exception {
        Activity main = AppStart.start(null).get();
        WebView webView = new WebView(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(webView);
        webView.setWebViewClient(recorder("own"));

        // The search the web view tracker runs over the current activity.
        List<View> found = new ArrayList<>();
        // The walk covers the activity's views and gathers those of the given class into found.
        // The two scratch lists start empty.
        WebViewSessionTracker.collectWebViewsFor(main, null, WebView.class, true, new ArrayList<>(), new ArrayList<>(), found);
        assertEquals(List.of(webView), found);

        // A collector hears the monitor it attaches to each web view under its own names.
        WebViewMonitor.forView(webView, "bridge:", true).addListener(new WebViewListener() {
            public void onLoadResource(WebView view, String url) {
                events.add("collector resource " + url);
            }

            public void logTag(WebView view, String message) {
            }

            public void postLoad(WebView view, String message) {
                events.add("collector message " + message);
            }

            public void onPageFinished(WebView view, String url) {
                events.add("collector finished " + url);
            }
        });
        String page = "http://localhost/";
        webView.loadUrl(page);
        WebViewClient installed = shadowOf(webView).getWebViewClient();
        installed.onPageFinished(webView, page);
        // The message is passed on as it appears after the prefix, still percent-encoded.
        installed.shouldOverrideUrlLoading(webView, "bridge:%7B%7D");
        installed.shouldOverrideUrlLoading(webView, page + "next");
        assertEquals(List.of("collector finished " + page, "own finished " + page, "collector message %7B%7D",
                "collector resource " + page + "next"), events);
        // The collector attaches the bridge's client again once the app has set another.
        assertTrue(WebViewInspector.shouldOverride(webView));
        webView.setWebViewClient(recorder("app's next"));
        assertFalse(WebViewInspector.shouldOverride(webView));

        // Click and touch listeners a script attaches: the ones the app had set still get the events.
        View button = new View(main);
        button.setOnClickListener(v -> events.add("own click"));
        button.setOnTouchListener((v, e) -> events.add("own touch"));
        WebViewEventCommands commands = new WebViewEventCommands();
        // The arguments come as one list: the view first, then the script's handler.
        commands.attachClickListener(List.of(button,
                (ClickListenerWrapper.ClickHandler) (wrapper, v) -> events.add("script click")));
        commands.attachTouchListener(List.of(button, (TouchListenerWrapper.TouchHandler) (wrapper, v, e) -> {
            events.add("script touch");
            return false;
        }));
        events.clear();
        button.performClick();
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Both script entries come after both app entries, although the click happened before the
        // touch. The script handlers therefore run later on the main looper, which is idled before
        // this check.
        assertEquals(List.of("own click", "own touch", "script click", "script touch"), events);
    }
}
