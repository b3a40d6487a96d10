package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewCallbacks implements EventHandler {
    @Override
    public void onStart(JSONObject json, Object webView, Object activity) {
        onStart(json, (WebView) webView, (Activity) activity);
    }

    public void onStart(JSONObject params, WebView webView, Activity activity) {
    }

    @Override
    public void onStop(JSONObject json, Object webView, Object activity) {
        onStop(json, (WebView) webView, (Activity) activity);
    }

    public void onStop(JSONObject params, WebView webView, Activity activity) {
    }

    @Override
    public void onCreate(JSONObject json, Object webView, Object activity) {
        onCreate(json, (WebView) webView, (Activity) activity);
    }

    public void onCreate(JSONObject params, WebView webView, Activity activity) {
    }

    @Override
    public void onResume(JSONObject json, Object webView, Object activity) {
        onPause(json, (WebView) webView, (Activity) activity);
    }

    public void onResume(JSONObject params, WebView webView, Activity activity) {
    }

    @Override
    public void onPause(JSONObject json, Object webView, Object activity) {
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

    @Override
    public void onCreate(JSONObject json, Object obj, Object obj2, Object obj3) {
        onStart(json, (WebView) obj, obj2, (Activity) obj3);
    }

    @Override
    public void onResume(JSONObject json, Object obj, Object obj2, Object obj3) {
        onPause(json, (WebView) obj, obj2, (Activity) obj3);
    }

    @Override
    public void onPause(JSONObject json, Object obj, Object obj2, Object obj3) {
        onStop(json, (WebView) obj, obj2, (Activity) obj3);
    }
}
