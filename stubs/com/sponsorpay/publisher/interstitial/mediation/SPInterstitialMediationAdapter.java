/*
 * Stand-in for the SponsorPay mediation SDK's interstitial adapter base. The SDK asks it whether
 * an ad is available and to show one; the events the adapter fires are logged under the tag
 * "SponsorPay" as "<network> interstitial: <event>".
 */
package com.sponsorpay.publisher.interstitial.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sponsorpay.mediation.SPMediationAdapter;

public abstract class SPInterstitialMediationAdapter<V extends SPMediationAdapter>
{
    protected V mAdapter;
    private boolean adAvailable;

    public SPInterstitialMediationAdapter(V adapter)
    {
        mAdapter = adapter;
    }

    public String getName()
    {
        return mAdapter.getName();
    }

    /** The SDK's availability check: returns whether an ad is ready now (one may become ready later). */
    public boolean isAdAvailable(Context context)
    {
        checkForAds(context);
        return adAvailable;
    }

    /** The SDK's show call; an ad is available again only once the adapter says so. */
    public boolean showAd(Activity activity)
    {
        adAvailable = false;
        return show(activity);
    }

    protected abstract boolean show(Activity activity);

    protected abstract void checkForAds(Context context);

    protected void setAdAvailable()
    {
        adAvailable = true;
        fire("available");
    }

    protected void fireImpressionEvent()
    {
        fire("impression");
    }

    protected void fireClickEvent()
    {
        fire("click");
    }

    protected void fireCloseEvent()
    {
        fire("close");
    }

    protected void fireValidationErrorEvent(String message)
    {
        fire("validation error " + message);
    }

    protected void fireShowErrorEvent(String message)
    {
        fire("show error " + message);
    }

    private void fire(String event)
    {
        Log.i("SponsorPay", getName() + " interstitial: " + event);
    }
}
