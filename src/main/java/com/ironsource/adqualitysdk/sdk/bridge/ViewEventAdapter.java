package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewEventAdapter implements EventHandler {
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

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventHandler
    public void onAdShown(JSONObject jSONObject, Object obj, Object obj2) {
        onClicked(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventHandler
    public void onAdClicked(JSONObject jSONObject, Object obj, Object obj2) {
        onFailed(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventHandler
    public void onAdLoaded(JSONObject jSONObject, Object obj, Object obj2) {
        onShown(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventHandler
    public void onAdLoadedWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onClickedWithExtra(jSONObject, (View) obj, obj2, (Activity) obj3);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventHandler
    public void onAdClosed(JSONObject jSONObject, Object obj, Object obj2) {
        onClosed(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventHandler
    public void onAdClosedWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onShownWithExtra(jSONObject, (View) obj, obj2, (Activity) obj3);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventHandler
    public void onAdFailed(JSONObject jSONObject, Object obj, Object obj2) {
        onLoaded(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.EventHandler
    public void onAdFailedWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onLoadedWithExtra(jSONObject, (View) obj, obj2, (Activity) obj3);
    }
}
