/*
 * Stand-in for the SponsorPay mediation SDK's network adapter type: the SDK loads a network's
 * adapter class by name, starts it with the activity, and takes its interstitial and video
 * adapters from it.
 */
package com.sponsorpay.mediation;

import android.app.Activity;

import com.sponsorpay.publisher.interstitial.mediation.SPInterstitialMediationAdapter;
import com.sponsorpay.publisher.mbe.mediation.SPBrandEngageMediationAdapter;

public abstract class SPMediationAdapter
{
    public abstract String getName();

    public abstract boolean startAdapter(Activity activity);

    public abstract SPInterstitialMediationAdapter<? extends SPMediationAdapter> getInterstitialMediationAdapter();

    public abstract SPBrandEngageMediationAdapter<? extends SPMediationAdapter> getVideoMediationAdapter();
}
