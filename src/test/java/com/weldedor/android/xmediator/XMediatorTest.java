/*
 * End-to-end Robolectric tests of the mediation SDK: init with empty, unknown and valid keys, an
 * interstitial that falls past a no-fill instance, a native ad shown before its load, the rewarded
 * proxy, banner refresh and retry, and a destroyed banner. Listeners in every test append to the
 * shared events list. start() launches the app, registers it and initializes the SDK only when no
 * earlier test has, then clears the list so indices count from the test's own first event.
 * Asynchronous results are awaited with waitFor, and timed behaviour is checked by idling for set
 * durations.
 */
package com.weldedor.android.xmediator;

import static examples.XMediatorUnitySideExample.idle;
import static examples.XMediatorUnitySideExample.registerApp;
import static examples.XMediatorUnitySideExample.waitFor;
import static examples.XMediatorUnitySideExample.watchAdAndClose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.XMediatorAdServer;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto;
import com.drabenex.android.xmediator.unityproxy.rewarded.RewardedProxy;
import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.bridge.SdkBridge;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.core.api.NativeAds;
import com.weldedor.android.xmediator.core.internal.AdLoaderContext;
import com.weldedor.android.xmediator.core.internal.AdManager;
import com.weldedor.android.xmediator.core.internal.FullScreenHandle;
import com.weldedor.android.xmediator.core.internal.InterstitialHandler;
import com.weldedor.android.xmediator.core.internal.NativeAdsCallbacks;
import com.weldedor.android.xmediator.core.internal.NativeHandle;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import dk.jaltator.player.AppStart;
import android.view.View;
import android.view.ViewGroup;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.LoadError;
import com.drabenex.xmediator.core.api.entities.PrebiddingResults;
import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.internal.BannerHandle;
import com.weldedor.android.xmediator.core.internal.BannerProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The SDK starts once per process: the init test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class XMediatorTest {
    /**
     * There is one list per test instance, as JUnit creates a new instance for each method; it
     * mixes init results, network reports and listener events in arrival order.
     */
    private final List<String> events = new ArrayList<>();

    private Activity start() throws Exception {
        Activity activity = AppStart.start(null).get();
        registerApp();
        // Init runs only when no earlier test in the process has done it; later tests just wait.
        if (!ServiceLocator.INSTANCE.isSdkInitialized()) init(activity, "demo-app-key");
        waitFor(ServiceLocator.INSTANCE::isSdkInitialized);
        // Drops init's result and networks entries so assertions see only the test's own events.
        events.clear();
        return activity;
    }

    /**
     * Starts initialization with the key and blocks until a new entry arrives that is not a
     * networks report. It therefore returns on the init result even when the networks callback
     * comes first.
     */
    private void init(Activity activity, String key) throws InterruptedException {
        // Counting from the size before the call keeps the results of earlier init calls from
        // ending the wait.
        int before = events.size();
        ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, key, new InitSettings(),
                r -> { events.add(r.toString()); return Unit.INSTANCE; }, n -> { events.add("networks " + n); return Unit.INSTANCE; });
        // For example, after the empty key the list has one entry; the unknown-key init then waits
        // until the size exceeds 1 and the last entry is its own result.
        waitFor(() -> events.size() > before && !events.get(events.size() - 1).startsWith("networks"));
    }

    @Test
    public void initRefusesEmptyAndUnknownKeysThenInitializesTheConfiguredNetworks() throws Exception {
        Activity activity = AppStart.start(null).get();
        registerApp();
        // The empty and unknown keys each add only a result and no networks report, which puts the
        // valid key's two entries at indices 2 and 3.
        init(activity, "");
        init(activity, "unknown-key");
        assertTrue(events.get(0), events.get(0).contains("InvalidAppKey"));
        assertTrue(events.get(1), events.get(1).contains("unknown app key"));
        init(activity, "demo-app-key");
        // The networks report comes before the success result.
        assertEquals("[networks {loomit_simulation=initialized}, InitResult.Success]", events.subList(2, 4).toString());
        assertTrue(ServiceLocator.INSTANCE.getAdsConfig().isReady());
        // The init started the ad-quality bridge through AdQualityServiceProvider; its init listener ran.
        waitFor(SdkBridge.getInstance()::isInitialized);
        assertTrue(SdkBridge.getInstance().isInitialized());
    }

    @Test
    public void interstitialFallsThroughANoFillShowsAndReportsTheImpression() throws Exception {
        Activity activity = start();
        FullScreenHandle handle = new FullScreenHandle();
        // Each test builds its own interstitial stack, sharing only the SDK-wide config and
        // registry.
        InterstitialAds ads = new InterstitialAds(handle, new AdManager(
                new AdLoaderContext(new InterstitialHandler(handle), ServiceLocator.INSTANCE.getAdsConfig()), ServiceLocator.INSTANCE.getAdsRegistry()));
        ads.addListener(new InterstitialAds.Listener() {
            public void onLoaded(String id, LoadResult r) { events.add("loaded " + r.getNetworkName() + " " + r.getInstanceResults()); }
            public void onFailedToShow(String id, ShowError e) { events.add("failed " + id + " " + e.getClass().getSimpleName()); }
            public void onShowed(String id) { events.add("showed"); }
            public void onImpression(String id, ImpressionData d) { events.add("impression " + d.getInstanceId()); }
            public void onClicked(String id) { events.add("clicked"); }
            public void onDismissed(String id) { events.add("dismissed"); }
        });
        // Records the ad-quality display event so its place between showed and impression can be
        // checked.
        IronSourceAdQuality.getInstance().setAdListener(new ISAdQualityAdListener() {
            public void adDisplayed(String id, ISAdQualityAdType type) { events.add("ad quality " + id + " " + type); }
            public void adClosed(String id, ISAdQualityAdType type) {}
        });
        // This first call comes before the ad is ready and fails with the Loading error; the
        // placement is then awaited without any load call.
        ads.show("interstitial-main", activity);
        waitFor(() -> ads.isReady("interstitial-main"));
        // Reports before this point are skipped so an earlier test's impression cannot satisfy the
        // checks.
        int reports = XMediatorAdServer.reports.size();
        ads.show("interstitial-main", activity);
        watchAdAndClose(activity);
        waitFor(() -> XMediatorAdServer.reports.stream().skip(reports).anyMatch(r -> "impression".equals(r.get("event"))));

        assertEquals("failed interstitial-main Loading", events.get(0));
        // Instances are listed in waterfall order: the premium one returns no fill and the
        // standard one fills, so the standard one serves.
        assertEquals("loaded loomit_simulation [loomit_simulation/int-premium:no fill (no fill), loomit_simulation/int-standard:fill]", events.get(1));
        // Showed precedes the ad-quality event, which is followed by the impression from the
        // serving instance, the click and the dismiss.
        assertEquals("[showed, ad quality interstitial-main INTERSTITIAL, impression int-standard, clicked, dismissed]", events.subList(2, 7).toString());
        assertTrue(XMediatorAdServer.reports.stream().skip(reports).anyMatch(r -> "impression".equals(r.get("event")) && "int-standard".equals(r.get("instance_id"))));

        // The next ad, sent to the background and back, then left with the back button: shown once, dismissed.
        waitFor(() -> ads.isReady("interstitial-main"));
        events.clear();
        ads.show("interstitial-main", activity);
        // Robolectric only records the started activity, so the ad screen is built here from that
        // intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityController<? extends Activity> ad = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).create();
        // The logo animates without end; the animation is cleared before the activity starts and
        // the clock is idled.
        ad.get().findViewById(com.drabenex.xmediator.core.R.id.com_weldedor_logo_image).clearAnimation();
        ad.start().postCreate(null).resume().visible();
        idle(Duration.ofSeconds(1));
        // Going to the background and back must not show the ad again, hence the count of one
        // showed event.
        ad.pause().stop().restart().resume();
        idle(Duration.ofSeconds(1));
        // Here the back press dismisses the ad; no close button is used.
        ad.get().onBackPressed();
        waitFor(() -> events.contains("dismissed"));
        assertEquals(1, events.stream().filter("showed"::equals).count());
        assertTrue(events.contains("dismissed"));
    }

    @Test
    public void nativeShowAskedBeforeTheLoadIsServedInTheContainerAndReported() throws Exception {
        Activity activity = start();
        NativeHandle handle = new NativeHandle();
        NativeAds natives = new NativeAds(handle, new NativeAdsCallbacks(handle, ServiceLocator.INSTANCE.getAdsConfig()));
        natives.addListener(new NativeAds.Listener() {
            public void onLoaded(String id, LoadResult r) { events.add("loaded " + r.getNetworkName()); }
            public void onFailedToShow(String id, ShowError e) { events.add("failed " + id + " " + e.getClass().getSimpleName()); }
            public void onShowed(String id) { events.add("showed"); }
            public void onImpression(String id, ImpressionData d) { events.add("impression " + d.getInstanceId() + " " + d.getAdSpace()); }
            public void onClicked(String id) { events.add("clicked"); }
        });
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        NativeRenderConfiguration small = new NativeRenderConfiguration(NativeRenderConfiguration.Layout.SMALL);

        // A show before any load fails with NotRequested, the first expected event.
        natives.show(container, "native-main", small, "feed");
        natives.load("native-main");
        // The second show comes right after the load starts; it is served once the load completes,
        // giving loaded, showed and an impression.
        natives.show(container, "native-main", small, "feed");
        // feed, the last show argument, comes back as the impression's ad space.
        waitFor(() -> events.contains("impression nat-1 feed"));
        // The container holds one wrapper whose first child is the ad view; the ad view's third
        // child is the Install call-to-action.
        ViewGroup ad = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals(3, ad.getChildCount());
        assertEquals("Install", ((TextView) ad.getChildAt(2)).getText().toString());
        // The click is reported, then the placement loads again, which gives the trailing loaded
        // event and makes it ready.
        ad.getChildAt(2).performClick();
        waitFor(() -> natives.isReady("native-main"));

        assertEquals("[failed native-main NotRequested, loaded loomit_simulation, showed, impression nat-1 feed, clicked, loaded loomit_simulation]",
                events.toString());
        // The server got a click report tagged with this placement.
        assertTrue(XMediatorAdServer.reports.stream().anyMatch(r -> "click".equals(r.get("event")) && "native-main".equals(r.get("placement_id"))));
    }

    @Test
    public void rewardedProxyAnswersNotReadyThenGrantsTheRewardOnClose() throws Exception {
        Activity activity = start();
        String id = RewardedProxy.create(activity, "rewarded-main", false, false, new UnityRewardedListener() {
            public void onLoaded(String r) { events.add("loaded"); }
            public void onFailedToLoad(InstanceErrorDto e, String r) { events.add("failedToLoad " + e.getType()); }
            public void onShowed() { events.add("showed"); }
            public void onFailedToShow(InstanceErrorDto e) { events.add("failedToShow " + e.getType()); }
            public void onImpression(String d) { events.add("impression"); }
            public void onClicked() { events.add("clicked"); }
            public void onDismissed() { events.add("dismissed"); }
            public void onEarnedReward() { events.add("reward"); }
        });
        // A show before any load gives one failedToShow NotRequested event, awaited by list size,
        // and the ad is still not ready.
        RewardedProxy.show(id, activity);
        waitFor(() -> events.size() == 1);
        assertFalse(RewardedProxy.isReady(id));
        RewardedProxy.load(id, null);
        waitFor(() -> RewardedProxy.isReady(id));
        RewardedProxy.show(id, activity);
        watchAdAndClose(activity);
        waitFor(() -> events.contains("dismissed"));
        RewardedProxy.destroy(id);
        // The reward is granted after the click and before the dismiss.
        assertEquals("[failedToShow NotRequested, loaded, showed, impression, clicked, reward, dismissed]", events.toString());
    }

    /**
     * Builds a banner API on a fresh handle whose listener records loads, failures, clicks and
     * impressions by placement id; impressions also name the network.
     */
    private BannerAds banners() {
        BannerHandle handle = new BannerHandle();
        BannerAds banners = new BannerAds(handle, new BannerProvider(handle));
        banners.addListener(new BannerAds.Listener() {
            public void onLoaded(String id, LoadResult result) { events.add("loaded " + id); }
            public void onFailedToLoad(String id, LoadError error, LoadResult result) { events.add("failed " + id + " " + error.getClass().getSimpleName()); }
            public void onClicked(String id) { events.add("clicked " + id); }
            public void onImpression(String id, ImpressionData data) { events.add("impression " + id + " " + data.getNetworkName()); }
        });
        return banners;
    }

    @Test
    public void loadedBannerShowsInTheActivityRefreshesOnlyOnScreenAndReportsClicks() throws Exception {
        Activity activity = start();
        BannerAds banners = banners();
        // No load call is made; one second after the view is attached, the banner has loaded and
        // made an impression.
        banners.create("banner-main", Banner.Size.Phone.INSTANCE);
        View view = banners.getView("banner-main");
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("loaded banner-main", "impression banner-main loomit_simulation"), events);
        assertTrue(banners.isReady("banner-main"));
        // The banner view sits in the activity's own window.
        assertSame(activity.getWindow().getDecorView(), view.getRootView());

        // Off screen the refresh timers stand still.
        view.setVisibility(View.GONE);
        idle(Duration.ofSeconds(40));
        assertEquals(2, events.size());
        view.setVisibility(View.VISIBLE);
        // Once the banner is visible, 31 seconds are enough for one refresh, which adds a new load
        // and impression at indices 2 and 3.
        idle(Duration.ofSeconds(31));
        assertEquals(4, events.size());
        assertEquals("loaded banner-main", events.get(2));

        ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0).performClick();
        // The click on the first child of the view's first child is reported as the fifth event.
        assertEquals("clicked banner-main", events.get(4));
    }

    @Test
    public void unknownBannerPlacementFailsAndRetriesWithGrowingDelays() throws Exception {
        start();
        banners().create("banner-unknown", Banner.Size.Phone.INSTANCE);
        // Trace: the first failure is in by 0.5 s and the retry fails by 5.5 s. Nothing comes
        // between 5.5 and 11.5 s, and the third failure is in by 16.5 s, so the second wait
        // outlasts the first.
        idle(Duration.ofMillis(500));
        assertEquals(List.of("failed banner-unknown RequestFailed"), events);
        idle(Duration.ofSeconds(5));
        assertEquals(2, events.size());
        idle(Duration.ofSeconds(6));
        assertEquals(2, events.size());
        idle(Duration.ofSeconds(5));
        assertEquals(3, events.size());
    }

    @Test
    public void loadOnADestroyedBannerIsRefusedAndItsViewGone() throws Exception {
        start();
        // Uses the banner class directly rather than the BannerAds wrapper, with a listener that
        // records only loads and failures.
        Banner banner = Banner.create("banner-main", Banner.Size.Phone.INSTANCE);
        banner.setListener(new Banner.Listener() {
            public void onLoaded(LoadResult result) { events.add("loaded"); }
            public void onFailedToLoad(LoadError error, LoadResult result) { events.add("failed"); }
            public void onPrebiddingFinished(PrebiddingResults results) {}
            public void onClicked() {}
            public void onImpression(ImpressionData data) {}
            public void onShowed() {}
            public void onDismissed() {}
            public void onFailedToShow(ShowError error) {}
            public void onNetworkImpression(LoadResult data) {}
        });
        banner.destroy();
        // Loading a destroyed banner gives neither a load nor a failure callback within a second.
        banner.load();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of(), events);
        assertThrows(IllegalStateException.class, banner::getView);
    }
}
