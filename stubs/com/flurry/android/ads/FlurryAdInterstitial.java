/*
 * Stand-in for Flurry's full-screen ad (the ad network is not rebuilt here). Fetch and display are
 * logged under the tag "Flurry" and answered on the main thread, as the network would: a fetch
 * fails with FETCH while the device is offline, else the ad is ready; display renders and shows a
 * ready ad. The user of a shown ad is played by the host: click(), and close(), which first plays
 * the ad to its end.
 */
package com.flurry.android.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class FlurryAdInterstitial
{
    private static final String TAG = "Flurry";
    private static FlurryAdInterstitial shown;

    private final Context context;
    private final String adSpace;
    private final Handler main = new Handler(Looper.getMainLooper());
    private FlurryAdTargeting targeting;
    private FlurryAdInterstitialListener listener;
    private boolean ready;

    public FlurryAdInterstitial(Context context, String adSpace)
    {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setTargeting(FlurryAdTargeting targeting)
    {
        this.targeting = targeting;
    }

    public void setListener(FlurryAdInterstitialListener listener)
    {
        this.listener = listener;
    }

    public void fetchAd()
    {
        Log.i(TAG, "fetchAd " + adSpace + " " + targeting);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected())
        {
            main.post(() -> listener.onError(this, FlurryAdErrorType.FETCH, 1));
            return;
        }
        main.post(() -> {
            ready = true;
            listener.onFetched(this);
        });
    }

    public boolean isReady()
    {
        return ready;
    }

    public void displayAd()
    {
        Log.i(TAG, "displayAd " + adSpace);
        if (!ready)
        {
            main.post(() -> listener.onError(this, FlurryAdErrorType.RENDER, 2));
            return;
        }
        ready = false;
        shown = this;
        main.post(() -> {
            listener.onRendered(this);
            listener.onDisplay(this);
        });
    }

    /** The ad on screen, or null. */
    public static FlurryAdInterstitial shown()
    {
        return shown;
    }

    public void click()
    {
        main.post(() -> listener.onClicked(this));
    }

    public void close()
    {
        shown = null;
        main.post(() -> {
            listener.onVideoCompleted(this);
            listener.onClose(this);
        });
    }
}
