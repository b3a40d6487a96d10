/*
 * Turns the untyped EventHandler calls into typed overloads. Each interface method casts its
 * session argument to WebView and its last argument to View, then calls the matching typed
 * overload. Those overloads are empty, so a subclass overrides only the events it handles. An
 * argument of the wrong runtime type fails with ClassCastException before any override runs, while
 * a null argument passes through the cast unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class ViewTrackerAdapter implements EventHandler {
    @Override
    public void reportStart(JSONObject eventData, Object session, Object tracker) {
        reportStart(eventData, (WebView) session, (View) tracker);
    }

    @Override
    public void reportClick(JSONObject eventData, Object session, Object tracker) {
        reportClick(eventData, (WebView) session, (View) tracker);
    }

    @Override
    public void reportView(JSONObject eventData, Object session, Object tracker) {
        reportView(eventData, (WebView) session, (View) tracker);
    }

    /**
     * The extra data object is passed through uncast. Only the session and the view are narrowed.
     */
    @Override
    public void reportView(JSONObject eventData, Object session, Object data, Object webViewObject) {
        reportView(eventData, (WebView) session, data, (View) webViewObject);
    }

    @Override
    public void reportFinish(JSONObject eventData, Object session, Object tracker) {
        reportFinish(eventData, (WebView) session, (View) tracker);
    }

    @Override
    public void reportFinish(JSONObject eventData, Object session, Object data, Object webViewObject) {
        reportFinish(eventData, (WebView) session, data, (View) webViewObject);
    }

    @Override
    public void reportLayout(JSONObject eventData, Object session, Object tracker) {
        reportLayout(eventData, (WebView) session, (View) tracker);
    }

    @Override
    public void reportLayout(JSONObject eventData, Object session, Object data, Object viewObject) {
        reportLayout(eventData, (WebView) session, data, (View) viewObject);
    }

    /**
     * Does nothing by default. Overrides may receive a null session or view, because null passes
     * the casts above.
     */
    public void reportStart(JSONObject eventData, WebView session, View view) {
    }

    public void reportClick(JSONObject eventData, WebView session, View view) {
    }

    public void reportView(JSONObject eventData, WebView session, Object data, View view) {
    }

    public void reportView(JSONObject eventData, WebView session, View view) {
    }

    public void reportFinish(JSONObject eventData, WebView session, View view) {
    }

    public void reportFinish(JSONObject eventData, WebView session, Object data, View view) {
    }

    public void reportLayout(JSONObject eventData, WebView session, View view) {
    }

    public void reportLayout(JSONObject eventData, WebView session, Object data, View view) {
    }
}
