package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.flurry.android.ads.FlurryAdInterstitial;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.mediation.SPMediationAdapter;
import com.sponsorpay.mediation.SPMediationConfigurator;
import com.sponsorpay.publisher.interstitial.mediation.SPInterstitialMediationAdapter;
import com.sponsorpay.publisher.mbe.mediation.SPBrandEngageMediationAdapter;

import dk.jaltator.player.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the SponsorPay mediation SDK, the Flurry adapters' host: it loads FlurryMediationAdapter
 * by name and starts it, checks for ads, shows the interstitial and starts the video on the
 * Flurry stand-in (whose user clicks and closes), once online and once with the device offline.
 * The events the adapters fire show under the tag "SponsorPay". Run it with
 * mvn test -Dtest=FlurryMediationExample.
 */
@RunWith(RobolectricTestRunner.class)
public class FlurryMediationExample
{
    @Test
    public void run() throws Exception
    {
        Activity activity = AppStart.start(null).get();
        SponsorPay.start("app-1", "player-1", activity);
        Map<String, Object> flurry = new HashMap<String, Object>();
        flurry.put("interstitial.ad.name.space", "InterstitialSpace");
        flurry.put("ad.name.space", "VideoSpace");
        flurry.put("enable.test.ads", true);
        SPMediationConfigurator.setConfiguration("Flurry", flurry);

        System.out.println("== online");
        mediate(activity);
        System.out.println("== offline");
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        mediate(activity);
    }

    static void mediate(Activity activity) throws Exception
    {
        SPMediationAdapter network = (SPMediationAdapter) Class.forName("com.sponsorpay.mediation.flurry.FlurryMediationAdapter")
                .getConstructor().newInstance();
        System.out.println("HOST start " + network.getName() + ": " + network.startAdapter(activity));
        ShadowLooper.idleMainLooper();

        SPInterstitialMediationAdapter<?> interstitial = network.getInterstitialMediationAdapter();
        System.out.println("HOST interstitial available: " + interstitial.isAdAvailable(activity));
        ShadowLooper.idleMainLooper();
        System.out.println("HOST interstitial shown: " + interstitial.showAd(activity));
        user(true);

        SPBrandEngageMediationAdapter<?> video = network.getVideoMediationAdapter();
        System.out.println("HOST videos available?");
        video.videosAvailable(activity);
        ShadowLooper.idleMainLooper();
        System.out.println("HOST start video");
        video.startVideo(activity);
        user(false);
    }

    /** The user of the ad on screen: taps it twice if asked, then closes it. */
    static void user(boolean clicks)
    {
        ShadowLooper.idleMainLooper();
        FlurryAdInterstitial ad = FlurryAdInterstitial.shown();
        if (ad != null)
        {
            if (clicks)
            {
                ad.click();
                ad.click();
            }
            ad.close();
            ShadowLooper.idleMainLooper();
        }
    }
}
