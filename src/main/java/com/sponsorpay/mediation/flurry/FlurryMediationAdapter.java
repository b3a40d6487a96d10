package com.sponsorpay.mediation.flurry;

import android.app.Activity;

import com.sponsorpay.mediation.SPMediationAdapter;
import com.sponsorpay.mediation.SPMediationConfigurator;
import com.sponsorpay.mediation.flurry.interstitial.FlurryMediationInterstitialAdapter;
import com.sponsorpay.mediation.flurry.mbe.FlurryVideoMediationAdapter;

/**
 * Mediation adapter for the Flurry ad network. The mediation SDK loads this class by name and
 * starts it; it builds the interstitial and the video adapter, which read their ad spaces and
 * this network's test-ads setting from the mediation configuration.
 */
public class FlurryMediationAdapter extends SPMediationAdapter {

    private static final String ADAPTER_NAME = "Flurry";

    /**
     * Configuration key of the test-ads setting; test ads are off unless it is true.
     */
    private static final String ENABLE_TEST_ADS = "enable.test.ads";

    private FlurryMediationInterstitialAdapter mInterstitialAdapter;

    private FlurryVideoMediationAdapter mVideoAdapter;

    @Override
    public String getName() {
        return ADAPTER_NAME;
    }

    @Override
    public boolean startAdapter(Activity activity) {
        mInterstitialAdapter = new FlurryMediationInterstitialAdapter(this, activity);
        mVideoAdapter = new FlurryVideoMediationAdapter(this, activity);
        return true;
    }

    public boolean shouldEnabledTestAds() {
        return Boolean.TRUE.equals(SPMediationConfigurator.getConfiguration(getName(), ENABLE_TEST_ADS, Boolean.class));
    }

    @Override
    public FlurryMediationInterstitialAdapter getInterstitialMediationAdapter() {
        return mInterstitialAdapter;
    }

    @Override
    public FlurryVideoMediationAdapter getVideoMediationAdapter() {
        return mVideoAdapter;
    }
}
