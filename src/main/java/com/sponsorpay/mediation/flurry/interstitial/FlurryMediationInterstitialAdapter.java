/*
 * Wraps one Flurry interstitial for the mediation layer. The constructor creates an ad object and
 * starts a fetch, Flurry reports back through the listener callbacks below, and show puts the ad
 * on screen. The mAdIsBeingFetched flag is shared by initInterstitial, checkForAds, onFetched and
 * onError, so only one fetch runs at a time. Only the two callbacks clear it. Each close creates
 * and fetches a fresh ad object, so one object serves one display. The orientation seen at fetch
 * time is applied to the activity again just before display.
 */
package com.sponsorpay.mediation.flurry.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdTargeting;
import com.sponsorpay.mediation.SPMediationConfigurator;
import com.sponsorpay.mediation.flurry.FlurryMediationAdapter;
import com.sponsorpay.mediation.flurry.utils.NetworkHelper;
import com.sponsorpay.publisher.interstitial.mediation.SPInterstitialMediationAdapter;
import com.sponsorpay.utils.SponsorPayLogger;

import java.lang.ref.SoftReference;

/**
 * Adapter for the Flurry ad network for displaying interstitial ads.
 * <p/>
 * This class makes use of the Flurry SDK
 * 
 */
public class FlurryMediationInterstitialAdapter extends
        SPInterstitialMediationAdapter<FlurryMediationAdapter> implements
        FlurryAdInterstitialListener {

    /**
     * Tag used for logging purposes
     */
    private static final String TAG = "FlurryMediationInterstitialAdapter";

    /**
     * Error when there's not internet connection
     */
    private static final String NO_INTERNET = "NO_INTERNET_CONNECTION";

    /**
     * Error when Flurry fails to fill the ads
     */
    private static final String FILL_FAILED = "FILL_FAILED";

    /**
     * The Flurry Ad Interstitial object which handles displaying the ad to the
     * screen.
     */
    private FlurryAdInterstitial mAd;

    /**
     * The context used to create the interstitial ad.
     */
    private SoftReference<Context> mActContext;

    /**
     * Device orientation at fetch time - requested again when the
     * interstitial is shown.
     */
    private int mRequestOrientation;

    /**
     * Targeting parameters. Test ads are enabled according to the parent
     * network's setting.
     */
    private FlurryAdTargeting mTestAdTargeting = new FlurryAdTargeting();

    /**
     * Value that tracks if the ad has been clicked and a click event fired
     */
    private boolean mAdHasBeenClicked = false;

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
    public FlurryMediationInterstitialAdapter(FlurryMediationAdapter network,
            Context context) {
        super(network);

        // Held softly so the adapter alone does not keep the activity alive; once it is collected,
        // initInterstitial does nothing and mAd keeps its previous object.
        mActContext = new SoftReference<Context>(context);

        // Targeting is set before initInterstitial, so the very first fetch already carries the
        // test-ads setting.
        mTestAdTargeting.setEnableTestAds(network.shouldEnabledTestAds());

        initInterstitial();
    }

    /**
     * Returns the ad space ID from the config map.
     * 
     * @return The ad space.
     */
    private String getAdSpaceFromConfig() {
        // Looked up under this adapter's network name with the interstitial-specific key; whatever
        // the configuration holds is passed straight to the ad constructor.
        return SPMediationConfigurator.getConfiguration(getName(),
                "interstitial.ad.name.space", String.class);
    }

    /**
     * Creates an interstitial ad and starts fetching it
     */
    private void initInterstitial() {
        Context ctx = mActContext.get();
        // Skips the whole setup while a fetch is pending or when the context has been collected.
        if (!mAdIsBeingFetched && ctx != null) {
            mAd = new FlurryAdInterstitial(ctx, getAdSpaceFromConfig());
            mAd.setTargeting(mTestAdTargeting);
            mAd.setListener(this);

            // Recorded at fetch time for show to reapply later.
            mRequestOrientation = ctx.getResources().getConfiguration().orientation;
            mAd.fetchAd();
            // Set after fetchAd and cleared only by onFetched or onError, which blocks any second
            // fetch until then.
            mAdIsBeingFetched = true;
        }
    }

    /**
     * Calls setAdAvailable() if an ad is ready, otherwise starts fetching one
     * when no fetch is in progress.
     */
    @Override
    protected void checkForAds(Context context) {
        // An ad that is already loaded is reported at once; while a fetch is still in flight
        // nothing is done here, because onFetched reports availability when it completes.
        if (mAd.isReady()) {
            setAdAvailable();
        } else if (!mAdIsBeingFetched) {
            initInterstitial();
        }
    }

    @Override
    public void onAppExit(FlurryAdInterstitial adInterstitial) {
        // No code here since we don't need to do anything if the user exits the
        // application
    }

    @Override
    public void onClicked(FlurryAdInterstitial adInterstitial) {
        // Only the first click per display fires an event; repeated clicks are swallowed until
        // onClose resets the flag.
        if (!mAdHasBeenClicked) {
            fireClickEvent();
        }
        mAdHasBeenClicked = true;
    }

    @Override
    public void onClose(FlurryAdInterstitial adInterstitial) {
        fireCloseEvent();
        // Replaces the displayed ad with a newly fetched one, since a closed ad object is not
        // shown again here.
        initInterstitial();
        mAdHasBeenClicked = false;
    }

    @Override
    public void onDisplay(FlurryAdInterstitial adInterstitial) {
        fireImpressionEvent();
    }

    @Override
    public void onError(FlurryAdInterstitial adInterstitial,
            FlurryAdErrorType adErrorType, int errorCode) {
        SponsorPayLogger.w(TAG, "Got error from Flurry: "
                + adErrorType.toString());
        SponsorPayLogger.w(TAG, "Error code: " + errorCode);

        // Only RENDER and CLICK errors are reported upward, with the type name as the message;
        // every other type is only logged.
        switch (adErrorType) {
            case RENDER:
            case CLICK:
                fireValidationErrorEvent(adErrorType.toString());
                break;

            default:
                break;
        }
        // Cleared for every error type, so the next checkForAds can start a new fetch.
        mAdIsBeingFetched = false;
    }

    @Override
    public void onFetched(FlurryAdInterstitial adInterstitial) {
        setAdAvailable();
        mAdIsBeingFetched = false;
    }

    @Override
    public void onRendered(FlurryAdInterstitial adInterstitial) {
        // Nothing to do here

    }

    @Override
    public void onVideoCompleted(FlurryAdInterstitial adInterstitial) {
        // Nothing to do here

    }

    @Override
    protected boolean show(Activity actv) {

        boolean notifiedSdcOfShowError = false;

        if (NetworkHelper.isDeviceOnline(actv)) {
            // For example, a landscape value captured at fetch locks the activity to landscape;
            // any other value, including undefined, maps to portrait.
            actv.setRequestedOrientation((mRequestOrientation == Configuration.ORIENTATION_LANDSCAPE) ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mAd.displayAd();
        } else {
            // Offline: the error is reported with NO_INTERNET, displayAd is not called and show
            // returns false. Online always returns true.
            fireShowErrorEvent(NO_INTERNET);
            notifiedSdcOfShowError = true;
        }

        return !notifiedSdcOfShowError;
    }

}
