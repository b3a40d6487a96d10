/*
 * Stand-in for the old Supersonic SSA SDK's publisher (the ad service is not rebuilt here). Each
 * call is logged under the tag "SSA" and answered at once through the listener: init fails
 * without an app key or user id; an interstitial must be loaded before it shows, and closes
 * after showing; the rewarded video has a few offers, each crediting the user, then none.
 */
package com.supersonicads.sdk;

import android.app.Activity;
import android.util.Log;

import com.supersonicads.sdk.data.AdUnitsReady;
import com.supersonicads.sdk.listeners.OnInterstitialListener;
import com.supersonicads.sdk.listeners.OnRewardedVideoListener;

import java.util.Map;

public class SSAPublisher
{
    private static final String TAG = "SSA";
    /**
     * A fixed count of rewarded-video offers, reset by each initRewardedVideo. The real SDK gets
     * its offers from the ad service, which this stub never contacts.
     */
    static final int VIDEO_OFFERS = 2;
    static final int CREDITS_PER_VIDEO = 10;

    private OnInterstitialListener interstitialListener;
    private boolean interstitialLoaded;
    private OnRewardedVideoListener videoListener;
    private int videoOffers;

    SSAPublisher() {}

    public void onResume(Activity activity)
    {
        Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public void onPause(Activity activity)
    {
        Log.i(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    public void release(Activity activity)
    {
        Log.i(TAG, "release " + activity.getClass().getSimpleName());
        interstitialListener = null;
        videoListener = null;
    }

    public void initInterstitial(String appKey, String userId, Map<String, String> extraParameters, OnInterstitialListener listener)
    {
        Log.i(TAG, "initInterstitial appKey=" + appKey + " userId=" + userId);
        if (isEmpty(appKey) || isEmpty(userId))
        {
            listener.onISInitFail("missing appKey or userId");
            return;
        }
        interstitialListener = listener;
        listener.onISInitSuccess();
    }

    public void loadInterstitial()
    {
        Log.i(TAG, "loadInterstitial");
        if (interstitialListener != null)
        {
            interstitialLoaded = true;
            interstitialListener.onISLoaded();
        }
    }

    public void showInterstitial()
    {
        Log.i(TAG, "showInterstitial");
        if (interstitialListener == null)
        {
            return;
        }
        if (!interstitialLoaded)
        {
            interstitialListener.onISLoadedFail("no interstitial loaded");
            return;
        }
        interstitialLoaded = false;
        // No ad is displayed here: the close callback fires straight after the show call, whereas
        // the real SDK puts an interstitial on screen first.
        interstitialListener.onISAdClosed();
    }

    public void initRewardedVideo(String appKey, String userId, Map<String, String> extraParameters, OnRewardedVideoListener listener)
    {
        Log.i(TAG, "initRewardedVideo appKey=" + appKey + " userId=" + userId);
        if (isEmpty(appKey) || isEmpty(userId))
        {
            listener.onRVInitFail("missing appKey or userId");
            return;
        }
        videoListener = listener;
        videoOffers = VIDEO_OFFERS;
        listener.onRVInitSuccess(new AdUnitsReady(videoOffers));
    }

    public void showRewardedVideo()
    {
        Log.i(TAG, "showRewardedVideo");
        if (videoListener == null)
        {
            return;
        }
        if (videoOffers == 0)
        {
            videoListener.onRVNoMoreOffers();
            return;
        }
        videoOffers--;
        videoListener.onRVAdCredited(CREDITS_PER_VIDEO);
        videoListener.onRVAdClosed();
        if (videoOffers == 0)
        {
            videoListener.onRVNoMoreOffers();
        }
    }

    private static boolean isEmpty(String s)
    {
        return s == null || s.isEmpty();
    }
}
