/*
 * Stand-in for the Nanigans event manager (the tracking service is not rebuilt here). It keeps the
 * app id and token that onActivityCreate sets and logs each tracked event, with its parameters,
 * under the tag "Nanigans"; events tracked before onActivityCreate or after onDestroy are dropped.
 */
package com.nanigans.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class NanigansEventManager
{
    public enum TYPE { USER, INSTALL, PURCHASE, VISIT, VIRAL }

    private static final String TAG = "Nanigans";
    private static NanigansEventManager instance;

    private boolean debug;
    private int appId;
    private String accessToken;

    public static synchronized NanigansEventManager getInstance()
    {
        if (instance == null)
        {
            instance = new NanigansEventManager();
        }
        return instance;
    }

    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    public void onActivityCreate(Context context, String accessToken, int appId)
    {
        this.accessToken = accessToken;
        this.appId = appId;
        Log.i(TAG, "onActivityCreate appId=" + appId + " token=" + accessToken + " debug=" + debug);
    }

    public void onDestroy()
    {
        Log.i(TAG, "onDestroy appId=" + appId);
        accessToken = null;
    }

    public void trackAppLaunch(String facebookAppId)
    {
        track("trackAppLaunch fbAppId=" + facebookAppId);
    }

    public void trackNanigansEvent(TYPE type, String name, NanigansEventParameter... parameters)
    {
        track("trackNanigansEvent " + type + " " + name + " " + Arrays.toString(parameters));
    }

    public void trackPurchase(float value, String productId, double quantity, NanigansEventParameter... parameters)
    {
        track("trackPurchase value=" + value + " sku=" + productId + " qty=" + quantity + " " + Arrays.toString(parameters));
    }

    public void trackUserRegistration(String userId, NanigansEventParameter... parameters)
    {
        track("trackUserRegistration " + userId + " " + Arrays.toString(parameters));
    }

    private void track(String event)
    {
        if (accessToken == null)
        {
            Log.w(TAG, "dropped, not started: " + event);
            return;
        }
        Log.i(TAG, "appId=" + appId + " " + event);
    }
}
