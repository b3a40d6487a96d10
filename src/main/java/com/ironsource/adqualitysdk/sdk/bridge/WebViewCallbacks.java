/*
 * Turns report calls with untyped arguments into typed lifecycle callbacks: each final report
 * method forwards to an Object overload of the same arity, which casts its arguments to WebView
 * and Activity and calls a typed overload. Every typed overload here has an empty body, so events
 * only take effect where a subclass overrides them. Routing does not always keep the name:
 * reportFinish reaches the typed onPause, reportLayout reaches the typed onResume, and the
 * four-argument reportView reaches the typed onStart.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewCallbacks implements EventHandler {
    /**
     * A non-null argument of the wrong type throws ClassCastException here, while null passes the
     * cast and reaches the typed overload as null.
     */
    public void onStart(JSONObject json, Object webView, Object activity) {
        onStart(json, (WebView) webView, (Activity) activity);
    }

    public void onStart(JSONObject params, WebView webView, Activity activity) {
    }

    public void onStop(JSONObject json, Object webView, Object activity) {
        onStop(json, (WebView) webView, (Activity) activity);
    }

    public void onStop(JSONObject params, WebView webView, Activity activity) {
    }

    public void onCreate(JSONObject json, Object webView, Object activity) {
        onCreate(json, (WebView) webView, (Activity) activity);
    }

    public void onCreate(JSONObject params, WebView webView, Activity activity) {
    }

    public void onResume(JSONObject json, Object webView, Object activity) {
        // Overload resolution picks the typed onPause here, not onResume, because WebView and
        // Activity match it more specifically than Object.
        onPause(json, (WebView) webView, (Activity) activity);
    }

    public void onResume(JSONObject params, WebView webView, Activity activity) {
    }

    public void onPause(JSONObject json, Object webView, Object activity) {
        // Calls the typed onResume, so a pause report ends in the resume callback.
        onResume(json, (WebView) webView, (Activity) activity);
    }

    public void onPause(JSONObject params, WebView webView, Activity activity) {
    }

    public void onStart(JSONObject params, WebView webView, Object webView2, Activity activity) {
    }

    public void onStop(JSONObject params, WebView webView, Object webView2, Activity activity) {
    }

    public void onPause(JSONObject params, WebView webView, Object webView2, Activity activity) {
    }

    /**
     * Only the first and last arguments are cast; the middle one is passed on as an Object.
     */
    public void onCreate(JSONObject json, Object obj, Object obj2, Object obj3) {
        onStart(json, (WebView) obj, obj2, (Activity) obj3);
    }

    public void onResume(JSONObject json, Object obj, Object obj2, Object obj3) {
        onPause(json, (WebView) obj, obj2, (Activity) obj3);
    }

    public void onPause(JSONObject json, Object obj, Object obj2, Object obj3) {
        // A four-argument pause ends in the typed four-argument onStop.
        onStop(json, (WebView) obj, obj2, (Activity) obj3);
    }

    /**
     * The report methods are final, so subclasses change behaviour only through the overloads
     * these calls reach.
     */
    public final void reportStart(JSONObject eventData, Object data, Object view) {
        onStart(eventData, data, view);
    }

    public final void reportClick(JSONObject eventData, Object data, Object view) {
        onStop(eventData, data, view);
    }

    public final void reportView(JSONObject eventData, Object data, Object view) {
        onCreate(eventData, data, view);
    }

    public final void reportView(JSONObject eventData, Object data, Object object, Object view) {
        onCreate(eventData, data, object, view);
    }

    public final void reportFinish(JSONObject eventData, Object data, Object view) {
        onResume(eventData, data, view);
    }

    public final void reportFinish(JSONObject eventData, Object data, Object object, Object view) {
        onResume(eventData, data, object, view);
    }

    public final void reportLayout(JSONObject eventData, Object data, Object view) {
        onPause(eventData, data, view);
    }

    public final void reportLayout(JSONObject eventData, Object data, Object object, Object view) {
        onPause(eventData, data, object, view);
    }
}
