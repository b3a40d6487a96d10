/*
 * Drives a Flurry full-screen ad as a rewarded video for the brand-engage mediation layer. The
 * constructor configures targeting, including a user id cookie, and starts a fetch.
 * videosAvailable answers availability through validation events, startVideo displays the ad, and
 * the listener callbacks turn Flurry events into video lifecycle notifications. As in the
 * interstitial adapter, mAdIsBeingFetched is shared between initVideo, videosAvailable, onFetched
 * and onError, so only one fetch is in flight. Each close fetches a replacement ad.
 */
package com.sponsorpay.mediation.flurry.mbe;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdTargeting;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.mediation.SPMediationConfigurator;
import com.sponsorpay.mediation.flurry.FlurryMediationAdapter;
import com.sponsorpay.publisher.mbe.mediation.SPBrandEngageMediationAdapter;
import com.sponsorpay.publisher.mbe.mediation.SPTPNVideoValidationResult;
import com.sponsorpay.utils.SponsorPayLogger;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Adapter for the Flurry ad network for displaying mbe ads.
 * <p/>
 * This class makes use of the Flurry SDK
 * 
 */
public class FlurryVideoMediationAdapter extends
        SPBrandEngageMediationAdapter<FlurryMediationAdapter> implements
        FlurryAdInterstitialListener {

    /**
     * Tag used for logging purposes
     */
    private static final String TAG = FlurryVideoMediationAdapter.class
            .getSimpleName();

    /**
     * The Flurry Ad Interstitial object which handles displaying the ad to the
     * screen.
     */
    private FlurryAdInterstitial mAd;

    /**
     * The context used to create the video ad.
     */
    private SoftReference<Context> mActContext;

    /**
     * Device orientation at fetch time - requested again when the video is
     * started.
     */
    private int mRequestOrientation;

    /**
     * The adTargeting paramaters. Used to targeting ads to users and for debug
     * purposes. Test ads are enabled according to the parent network's
     * setting.
     */
    private FlurryAdTargeting adTargeting = new FlurryAdTargeting();

    /**
     * Value that tracks when the adapter is fetching an ad so it won't fetch a
     * second ad until the first one succeeds
     */
    private boolean mAdIsBeingFetched = false;

    /**
     * Constructor.
     * 
     * @param network
     *            This adapter's parent network.
     * @param context
     *            The activity context.
     */
    public FlurryVideoMediationAdapter(FlurryMediationAdapter network,
            Context context) {
        super(network);

        mActContext = new SoftReference<Context>(context);

        // Set the user id
        HashMap<String, String> cookies = new HashMap<String, String>();
        // The user id is read once here; the cookie map is not rebuilt later.
        cookies.put("user_id", SponsorPay.getCurrentCredentials().getUserId());

        // Final parameter setup for the FlurryAdTargeting
        adTargeting.setEnableTestAds(network.shouldEnabledTestAds());
        adTargeting.setUserCookies(cookies);

        // Runs after the targeting is complete so the first fetch sends the cookie and the
        // test-ads setting.
        initVideo();
    }

    /**
     * Returns the ad space ID from the config map.
     * 
     * @return The ad space.
     */
    private String getAdSpaceFromConfig() {
        // Uses the video key "ad.name.space", not the interstitial key.
        return SPMediationConfigurator.getConfiguration(getName(),
                "ad.name.space", String.class);
    }

    /**
     * Creates the video ad and starts fetching it
     */
    private void initVideo() {
        Context ctx = mActContext.get();
        if (!mAdIsBeingFetched && ctx != null) {
            mAd = new FlurryAdInterstitial(ctx, getAdSpaceFromConfig());
            mAd.setTargeting(adTargeting);
            mAd.setListener(this);
            mAd.fetchAd();
            // Captured for startVideo, which requests this orientation before display.
            mRequestOrientation = ctx.getResources().getConfiguration().orientation;
            mAdIsBeingFetched = true;
        }
    }

    @Override
    public void onAppExit(FlurryAdInterstitial adInterstitial) {
        // No code here since we don't need to do anything if the user exits the
        // application
    }

    @Override
    public void onClicked(FlurryAdInterstitial adInterstitial) {
        // Nothing to do here
    }

    @Override
    public void onClose(FlurryAdInterstitial adInterstitial) {
        notifyCloseEngagement();
        // Closing ends this ad; a new one is created and fetched so a later videosAvailable can
        // find it ready.
        initVideo();
    }

    @Override
    public void onDisplay(FlurryAdInterstitial adInterstitial) {
        notifyVideoStarted();
    }

    @Override
    public void onError(FlurryAdInterstitial adInterstitial,
            FlurryAdErrorType adErrorType, int errorCode) {
        SponsorPayLogger.w(TAG, "Got error from Flurry: "
                + adErrorType.toString());
        SponsorPayLogger.w(TAG, "Error code: " + errorCode);

        // A FETCH failure means nothing could be loaded and is answered as no video available; any
        // other error type is reported as a video error.
        if (adErrorType.equals(FlurryAdErrorType.FETCH)) {
            sendValidationEvent(SPTPNVideoValidationResult.SPTPNValidationNoVideoAvailable);
        } else {
            notifyVideoError();
        }
        // Cleared for every error so videosAvailable can retry.
        mAdIsBeingFetched = false;
    }

    @Override
    public void onFetched(FlurryAdInterstitial adInterstitial) {
        // This is the delayed answer to a videosAvailable call that found no ready ad and started
        // a fetch.
        sendValidationEvent(SPTPNVideoValidationResult.SPTPNValidationSuccess);
        mAdIsBeingFetched = false;
    }

    @Override
    public void onRendered(FlurryAdInterstitial adInterstitial) {
        // Nothing to do here
    }

    @Override
    public void onVideoCompleted(FlurryAdInterstitial adInterstitial) {
        // Marks the video as played; the close notification arrives separately through onClose.
        setVideoPlayed();
    }

    @Override
    public void startVideo(Activity actv) {
        // If the ad is not ready, nothing is displayed and no notification is sent.
        if (mAd.isReady()) {
            actv.setRequestedOrientation((mRequestOrientation == Configuration.ORIENTATION_LANDSCAPE) ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mAd.displayAd();
        }
    }

    @Override
    public void videosAvailable(Context ctx) {
        // Three outcomes: a ready ad answers success at once, a pending fetch answers later
        // through onFetched or onError, and otherwise a new fetch is started.
        if (mAd.isReady()) {
            sendValidationEvent(SPTPNVideoValidationResult.SPTPNValidationSuccess);
        } else if (!mAdIsBeingFetched) {
            initVideo();
        }

    }
}
