/*
 * Provides an EventHandler whose typed callbacks all do nothing, so subclasses override only the
 * events they need. The final report methods pass untyped arguments to onAd methods. Those methods
 * cast them to View and Activity and call one typed callback. Callers must therefore pass a View
 * or null in the view slot and an Activity or null last, or a ClassCastException is thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewEventAdapter implements EventHandler {
    /**
     * These defaults are empty: an event whose typed callback is not overridden is silently
     * ignored.
     */
    public void onShown(JSONObject jSONObject, View view, Activity activity) {
    }

    public void onShownWithExtra(JSONObject jSONObject, View view, Object obj, Activity activity) {
    }

    public void onClicked(JSONObject jSONObject, View view, Activity activity) {
    }

    public void onClickedWithExtra(JSONObject jSONObject, View view, Object obj, Activity activity) {
    }

    public void onLoaded(JSONObject jSONObject, View view, Activity activity) {
    }

    public void onLoadedWithExtra(JSONObject jSONObject, View view, Object obj, Activity activity) {
    }

    public void onClosed(JSONObject jSONObject, View view, Activity activity) {
    }

    public void onFailed(JSONObject jSONObject, View view, Activity activity) {
    }

    /**
     * The onAd methods can also be overridden; overriding one changes what the final report method
     * that calls it reaches.
     */
    public void onAdShown(JSONObject jSONObject, Object obj, Object obj2) {
        onClicked(jSONObject, (View) obj, (Activity) obj2);
    }

    public void onAdClicked(JSONObject jSONObject, Object obj, Object obj2) {
        onFailed(jSONObject, (View) obj, (Activity) obj2);
    }

    public void onAdLoaded(JSONObject jSONObject, Object obj, Object obj2) {
        onShown(jSONObject, (View) obj, (Activity) obj2);
    }

    /**
     * In the four-argument forms the extra object passes through uncast; only the view and
     * activity are cast.
     */
    public void onAdLoadedWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onClickedWithExtra(jSONObject, (View) obj, obj2, (Activity) obj3);
    }

    public void onAdClosed(JSONObject jSONObject, Object obj, Object obj2) {
        onClosed(jSONObject, (View) obj, (Activity) obj2);
    }

    public void onAdClosedWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onShownWithExtra(jSONObject, (View) obj, obj2, (Activity) obj3);
    }

    public void onAdFailed(JSONObject jSONObject, Object obj, Object obj2) {
        onLoaded(jSONObject, (View) obj, (Activity) obj2);
    }

    public void onAdFailedWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onLoadedWithExtra(jSONObject, (View) obj, obj2, (Activity) obj3);
    }

    /**
     * The report methods are final, so this entry routing is fixed; subclasses customise at the
     * onAd or typed-callback level.
     */
    public final void reportStart(JSONObject eventData, Object data, Object view) {
        onAdShown(eventData, data, view);
    }

    public final void reportClick(JSONObject eventData, Object data, Object view) {
        onAdClicked(eventData, data, view);
    }

    public final void reportView(JSONObject eventData, Object data, Object view) {
        onAdLoaded(eventData, data, view);
    }

    /**
     * The overloads with an extra object route to the WithExtra variants, keeping that object
     * available to the typed callback.
     */
    public final void reportView(JSONObject eventData, Object data, Object object, Object view) {
        onAdLoadedWithExtra(eventData, data, object, view);
    }

    public final void reportFinish(JSONObject eventData, Object data, Object view) {
        onAdClosed(eventData, data, view);
    }

    public final void reportFinish(JSONObject eventData, Object data, Object object, Object view) {
        onAdClosedWithExtra(eventData, data, object, view);
    }

    public final void reportLayout(JSONObject eventData, Object data, Object view) {
        onAdFailed(eventData, data, view);
    }

    public final void reportLayout(JSONObject eventData, Object data, Object object, Object view) {
        onAdFailedWithExtra(eventData, data, object, view);
    }
}
