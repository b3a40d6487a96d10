/*
 * Robolectric tests for the mediation adapter that start the SDK, turn on test ads in the
 * adapter's configuration and read the outcome as log messages. events() turns the SDK's tagged
 * log into an ordered list of messages, and userClicksTwiceAndCloses drives an ad that is on
 * screen. Each test starts the adapter, idles the main looper so its fetches finish, acts, and
 * compares the filtered messages with an expected sequence.
 */
package com.sponsorpay.mediation.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.flurry.android.ads.FlurryAdInterstitial;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.mediation.SPMediationConfigurator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FlurryMediationAdapterTest
{
    private Activity activity;
    /**
     * JUnit builds a new test instance for each method, so each test gets an adapter that has not
     * been started.
     */
    private FlurryMediationAdapter network = new FlurryMediationAdapter();

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SponsorPay.start("app-1", "player-1", activity);
        Map<String, Object> config = new HashMap<String, Object>();
        // The test-ads flag set here is echoed in the network's own log line, which the video test
        // checks.
        config.put("enable.test.ads", true);
        SPMediationConfigurator.setConfiguration("Flurry", config);
    }

    static List<String> events()
    {
        return ShadowLog.getLogsForTag("SponsorPay").stream().map(i -> i.msg).collect(Collectors.toList());
    }

    static void userClicksTwiceAndCloses()
    {
        // Idling first runs queued main-thread work so the ad is on screen before the clicks; two
        // clicks let the tests check that only one click is reported.
        ShadowLooper.idleMainLooper();
        FlurryAdInterstitial.shown().click();
        FlurryAdInterstitial.shown().click();
        FlurryAdInterstitial.shown().close();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void interstitialIsFetchedShownClickedOnceAndRefetchedOnClose()
    {
        network.startAdapter(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(network.getInterstitialMediationAdapter().showAd(activity));
        userClicksTwiceAndCloses();

        // Two clicks give one click event, and available appears again after close because the ad
        // is fetched anew.
        assertEquals(Arrays.asList("Flurry interstitial: available", "Flurry interstitial: impression",
                "Flurry interstitial: click", "Flurry interstitial: close", "Flurry interstitial: available"),
                events().stream().filter(e -> e.contains("interstitial")).collect(Collectors.toList()));
    }

    @Test
    public void videoWithTestAdsAndUserCookieIsValidatedStartedAndFinished()
    {
        network.startAdapter(activity);
        ShadowLooper.idleMainLooper();
        network.getVideoMediationAdapter().startVideo(activity);
        userClicksTwiceAndCloses();

        // The cookie's user_id is the player id passed to SponsorPay.start in setUp.
        assertTrue(ShadowLog.getLogsForTag("Flurry").stream().anyMatch(i -> i.msg.endsWith("testAds=true cookies={user_id=player-1}")));
        // Validation runs before the video starts and again after it closes.
        assertEquals(Arrays.asList("Flurry video: validation SPTPNValidationSuccess", "Flurry video: started",
                "Flurry video: played", "Flurry video: closed, finished", "Flurry video: validation SPTPNValidationSuccess"),
                events().stream().filter(e -> e.contains("video")).collect(Collectors.toList()));
    }

    @Test
    public void offlineInterstitialShowFailsAndVideoHasNone()
    {
        // With no active network info the device reads as offline before the adapter starts.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        network.startAdapter(activity);
        ShadowLooper.idleMainLooper();

        assertFalse(network.getInterstitialMediationAdapter().showAd(activity));
        // Unfiltered, the log holds only these two messages; no interstitial ever becomes
        // available.
        assertEquals(Arrays.asList("Flurry video: validation SPTPNValidationNoVideoAvailable",
                "Flurry interstitial: show error NO_INTERNET_CONNECTION"), events());
    }
}
