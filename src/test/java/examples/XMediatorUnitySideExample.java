/*
 * Drives the XMediator SDK as Unity C# would, inside Robolectric. An app is registered with
 * XMediatorAdServer, the SDK is started, and the main looper is spun through waitFor until loads
 * finish. Each full-screen format is shown, and its ad activity is opened and closed through
 * watchAdAndClose; the same is then repeated through the Unity proxies. The server's collected
 * reports are printed, followed by user properties, event tracking, consent through
 * ConsentPlatform's dialogs, and the debugging suite's screens. runBanners separately drives
 * BannerAdsProxy by reflection and prints where the banner view sits. State is shared through
 * statics: the server's registration and reports list, ServiceLocator's SDK state and
 * UnityPlayer.currentActivity.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import adserver.XMediatorAdServer;
import adserver.XMediatorAssetsServer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase;
import com.weldedor.android.xmediator.core.internal.DebuggingSuiteHolder;
import com.weldedor.android.xmediator.core.internal.DebuggingSuiteLauncher;
import com.weldedor.android.xmediator.core.internal.DebuggingSuiteState;
import com.weldedor.android.xmediator.core.internal.ImpressionEntity;
import com.weldedor.android.xmediator.core.internal.LoomitLauncher;
import com.weldedor.android.xmediator.core.internal.SessionStatsEntity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import cmp.ConsentPlatform;
import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto;
import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto;
import com.drabenex.android.xmediator.unityproxy.interstitial.InterstitialProxy;
import com.drabenex.android.xmediator.unityproxy.interstitial.UnityInterstitialListener;
import com.drabenex.android.xmediator.unityproxy.rewarded.RewardedProxy;
import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener;
import com.drabenex.xmediator.core.api.EventTracker;
import com.drabenex.xmediator.core.api.UserPropertiesService;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings;
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.cmp.CMPConsentResult;
import com.drabenex.xmediator.core.domain.cmp.CMPError;
import com.drabenex.xmediator.core.domain.cmp.CMPProviderService;
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration;
import com.unity3d.player.UnityPlayer;
import com.weldedor.android.xmediator.core.api.AppOpenAds;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.core.api.NativeAds;
import com.weldedor.android.xmediator.core.api.RewardedAds;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.core.internal.AdLoaderContext;
import com.weldedor.android.xmediator.core.internal.AdManager;
import com.weldedor.android.xmediator.core.internal.AppOpenHandler;
import com.weldedor.android.xmediator.core.internal.CmpConfig;
import com.weldedor.android.xmediator.core.internal.FullScreenHandle;
import com.weldedor.android.xmediator.core.internal.InterstitialHandler;
import com.weldedor.android.xmediator.core.internal.NativeAdsCallbacks;
import com.weldedor.android.xmediator.core.internal.NativeHandle;
import com.weldedor.android.xmediator.core.internal.RewardedHandler;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import dk.jaltator.player.AppStart;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.drabenex.xmediator.core.api.Banner;
import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.internal.BannerHandle;
import com.weldedor.android.xmediator.core.internal.BannerProvider;
import com.weldedor.android.xmediator.unityproxy.banner.BannerAdsBackgroundListener;
import com.weldedor.android.xmediator.unityproxy.banner.UnityBannerAdsListener;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the Unity C# side of the XMediator SDK: starts the app, starts the SDK on the main activity
 * against the ad server stand-in, loads and shows full-screen and native ads through the per-placement
 * facades and full-screen ads through the Unity proxies, and prints every callback; then sets and reads back
 * user properties, tracks events and gathers consent through the CMP stand-in. Run: mvn test -Dtest=XMediatorUnitySideExample
 */
@RunWith(RobolectricTestRunner.class)
public class XMediatorUnitySideExample {
    /**
     * The key registerApp registers under and both tests start the SDK with; a start with any
     * other key does not match this registration.
     */
    static final String APP_KEY = "demo-app-key";

    /** The app as the publisher set it up on the ad server: the first interstitial instance never fills. */
    public static void registerApp() {
        // Per-instance option maps handed to the server with each instance; fast is shared by
        // every instance except int-premium.
        Map<String, Object> noFill = new HashMap<>();
        noFill.put("fill", false);
        Map<String, Object> fast = new HashMap<>();
        fast.put("load_time", 100);
        Map<String, Object> init = new HashMap<>();
        init.put("init_time", 50);
        // Five placements, one per format used below; their ids must match the strings passed to
        // show, isReady, load and the proxies. "never-loaded" and "banner-unknown" are absent on
        // purpose, so those calls hit unregistered placements.
        XMediatorAdServer.register(new XMediatorAdServer.App(APP_KEY,
                Arrays.asList(
                        new XMediatorAdServer.Placement("interstitial-main", "interstitial", Arrays.asList(
                                new XMediatorAdServer.Instance("int-premium", "loomit_simulation", 12.0, noFill),
                                new XMediatorAdServer.Instance("int-standard", "loomit_simulation", 4.0, fast)), true),
                        new XMediatorAdServer.Placement("rewarded-main", "rewarded", Collections.singletonList(
                                new XMediatorAdServer.Instance("rew-1", "loomit_simulation", 20.0, fast)), true),
                        new XMediatorAdServer.Placement("app-open-main", "app_open", Collections.singletonList(
                                new XMediatorAdServer.Instance("ao-1", "loomit_simulation", 8.0, fast)), true),
                        new XMediatorAdServer.Placement("banner-main", "banner", Collections.singletonList(
                                new XMediatorAdServer.Instance("ban-1", "loomit_simulation", 3.0, fast)), true),
                        new XMediatorAdServer.Placement("native-main", "native", Collections.singletonList(
                                new XMediatorAdServer.Instance("nat-1", "loomit_simulation", 6.0, fast)), true)),
                Collections.singletonMap("loomit_simulation", init),
                Collections.singletonList("cmp"), Collections.emptyMap(), true));
    }

    /** Runs the main looper (and waits for background work) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms looper time, which is 10 s simulated time and about 1 s of
        // real sleep. The loop simply ends if the condition is still false, with no failure.
        // waitFor(() -> false) therefore always runs the full 10 s and is used throughout as a
        // fixed settle period.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // idleFor only runs the main looper; the real sleep lets work on background threads
            // advance between rounds.
            Thread.sleep(5);
        }
    }

    /** Opens the simulated ad's activity that the SDK started, then closes it with its close button. */
    public static void watchAdAndClose(Activity host) throws Exception {
        // Pops the next intent the host's shadow recorded. It is null if the SDK started no
        // activity, and getComponent would then throw NullPointerException.
        Intent started = shadowOf(host).getNextStartedActivity();
        System.out.println("AD ACTIVITY " + started.getComponent().getShortClassName() + " format="
                + started.getStringExtra("com.weldedor.extra.AD_FORMAT"));
        // The activity class is loaded from the intent's component name, and the intent itself is
        // passed so its extras reach the ad activity.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).create();
        Activity ad = controller.get();
        // The logo pulses forever; under Robolectric's paused looper its frames would never let idling end.
        ad.findViewById(com.drabenex.xmediator.core.R.id.com_weldedor_logo_image).clearAnimation();
        // Lifecycle order is create, start, postCreate, resume, visible; the looper is only spun
        // after this.
        controller.start().postCreate(null).resume().visible();
        // Gives the ad the full 10 s of looper time to render before it is clicked.
        waitFor(() -> false);
        // The content is clicked before close so a click callback can print before the dismissal.
        ad.findViewById(com.drabenex.xmediator.core.R.id.com_weldedor_ad_simulation_content).performClick();
        ad.findViewById(com.drabenex.xmediator.core.R.id.com_weldedor_btn_close).performClick();
        // Spins until the close click has led to finish().
        waitFor(ad::isFinishing);
        System.out.println("AD ACTIVITY finished=" + ad.isFinishing());
    }

    /**
     * One class serves all three full-screen listener interfaces. format labels each line, since
     * three instances print into the same output. onEarnedReward belongs to the rewarded listener.
     */
    static class PrintingListener implements InterstitialAds.Listener, AppOpenAds.Listener, RewardedAds.Listener {
        final String format;
        PrintingListener(String format) { this.format = format; }
        public void onLoaded(String id, LoadResult r) { System.out.println(format + " onLoaded " + id + " " + r); }
        public void onFailedToShow(String id, ShowError e) { System.out.println(format + " onFailedToShow " + id + " " + e); }
        public void onShowed(String id) { System.out.println(format + " onShowed " + id); }
        public void onImpression(String id, ImpressionData d) { System.out.println(format + " onImpression " + id + " " + d); }
        public void onClicked(String id) { System.out.println(format + " onClicked " + id); }
        public void onDismissed(String id) { System.out.println(format + " onDismissed " + id); }
        public void onEarnedReward(String id) { System.out.println(format + " onEarnedReward " + id); }
    }

    @Test
    public void run() throws Exception {
        Activity main = AppStart.start(null).get();
        registerApp();
        // The SDK calls below use UnityPlayer.currentActivity, which AppStart has set, rather than
        // main.
        Activity activity = UnityPlayer.currentActivity;
        System.out.println("UNITY currentActivity=" + activity.getClass().getSimpleName());

        // A one-element array so the init callback lambda can store the result that waitFor polls.
        String[] result = new String[1];
        // Set before the SDK starts so impressions from every show below can reach adDisplayed.
        com.ironsource.adqualitysdk.sdk.IronSourceAdQuality.getInstance().setAdListener(new com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener() {
            public void adDisplayed(String id, com.ironsource.adqualitysdk.sdk.ISAdQualityAdType type) { System.out.println("AD QUALITY adDisplayed " + id + " " + type); }
            public void adClosed(String id, com.ironsource.adqualitysdk.sdk.ISAdQualityAdType type) {}
        });
        // The empty-key start only prints its result. Only the second start writes result[0], so
        // the wait below ends on that start's callback.
        XMediatorAds.startWith(activity, "", new InitSettings(true, true),
                r -> { System.out.println("INIT (empty key) " + r); return Unit.INSTANCE; });
        XMediatorAds.startWith(activity, APP_KEY, new InitSettings(true, true),
                r -> { result[0] = r.toString(); System.out.println("INIT " + r); return Unit.INSTANCE; });
        waitFor(() -> result[0] != null);
        waitFor(com.ironsource.adqualitysdk.sdk.bridge.SdkBridge.getInstance()::isInitialized);
        System.out.println("AD QUALITY initialized through " + com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider.INSTANCE.getService().getClass().getSimpleName()
                + ": " + com.ironsource.adqualitysdk.sdk.bridge.SdkBridge.getInstance().isInitialized());

        InterstitialAds interstitial = XMediatorAds.getInterstitial();
        RewardedAds rewarded = XMediatorAds.getRewarded();
        AppOpenAds appOpen = XMediatorAds.getAppOpen();
        interstitial.addListener(new PrintingListener("INTERSTITIAL"));
        rewarded.addListener(new PrintingListener("REWARDED"));
        appOpen.addListener(new PrintingListener("APP_OPEN"));
        // No load is called for these three placements; the code expects them to become ready
        // after start and waits up to 10 s for all three.
        waitFor(() -> interstitial.isReady("interstitial-main") && rewarded.isReady("rewarded-main") && appOpen.isReady("app-open-main"));

        interstitial.show("interstitial-main", activity);
        watchAdAndClose(activity);
        rewarded.show("rewarded-main", activity, "level-end");
        watchAdAndClose(activity);
        appOpen.show("app-open-main", activity);
        watchAdAndClose(activity);
        // A placement missing from registerApp, so nothing can be ready for it; any failure prints
        // through the listener's onFailedToShow.
        interstitial.show("never-loaded", activity);
        showNativeAds(activity);

        // The Unity proxies, as C# calls them.
        CustomPropertiesDto props = new CustomPropertiesDto(Collections.singletonMap("level", "7"),
                Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
        // create returns a string id, and every later InterstitialProxy call for this ad takes
        // that id.
        String i = InterstitialProxy.create(activity, "interstitial-main", false, false, new UnityInterstitialListener() {
            public void onLoaded(String r) { System.out.println("UNITY interstitial onLoaded " + r); }
            public void onFailedToLoad(InstanceErrorDto e, String r) { System.out.println("UNITY interstitial onFailedToLoad " + e); }
            public void onShowed() { System.out.println("UNITY interstitial onShowed"); }
            public void onFailedToShow(InstanceErrorDto e) { System.out.println("UNITY interstitial onFailedToShow " + e); }
            public void onImpression(String d) { System.out.println("UNITY interstitial onImpression " + d); }
            public void onClicked() { System.out.println("UNITY interstitial onClicked"); }
            public void onDismissed() { System.out.println("UNITY interstitial onDismissed"); }
        });
        // Shown before any load, so the failure path runs first; the 10 s settle lets its callback
        // print.
        InterstitialProxy.show(i, activity);
        waitFor(() -> false);
        // Loads with props, which carry the custom property level=7.
        InterstitialProxy.load(i, props);
        waitFor(() -> InterstitialProxy.isReady(i));
        System.out.println("UNITY interstitial isReady=" + InterstitialProxy.isReady(i));
        InterstitialProxy.show(i, activity, "main-menu");
        watchAdAndClose(activity);
        // Destroyed only after watchAdAndClose has finished the ad activity.
        InterstitialProxy.destroy(i);

        // No load call follows for this proxy; the wait below expects it to become ready on its
        // own.
        String r = RewardedProxy.create(activity, "rewarded-main", false, true, new UnityRewardedListener() {
            public void onLoaded(String res) { System.out.println("UNITY rewarded onLoaded " + res); }
            public void onFailedToLoad(InstanceErrorDto e, String res) { System.out.println("UNITY rewarded onFailedToLoad " + e); }
            public void onShowed() { System.out.println("UNITY rewarded onShowed"); }
            public void onFailedToShow(InstanceErrorDto e) { System.out.println("UNITY rewarded onFailedToShow " + e); }
            public void onImpression(String d) { System.out.println("UNITY rewarded onImpression " + d); }
            public void onClicked() { System.out.println("UNITY rewarded onClicked"); }
            public void onDismissed() { System.out.println("UNITY rewarded onDismissed"); }
            public void onEarnedReward() { System.out.println("UNITY rewarded onEarnedReward"); }
        });
        waitFor(() -> RewardedProxy.isReady(r));
        RewardedProxy.show(r, activity);
        watchAdAndClose(activity);
        RewardedProxy.destroy(r);
        // Settles so the reports from the last show and destroy are in the list before it is read.
        waitFor(() -> false);

        // The server's static list, which consentUserPropertiesAndEvents reads again later with a
        // different filter.
        List<Map<String, Object>> reports = XMediatorAdServer.reports;
        for (Map<String, Object> report : reports) {
            Object event = report.get("event");
            // api_call reports are skipped here; the consent step counts the UserProperties ones
            // among them.
            if (!"api_call".equals(event)) System.out.println("SERVER got " + event + " " + report.get("placement_id")
                    + (report.containsKey("instances") ? " " + report.get("instances") : "")
                    + (report.containsKey("revenue") ? " revenue=" + report.get("revenue") : ""));
        }
        consentUserPropertiesAndEvents(activity);
        showDebuggingSuite(activity);
    }

    /** The user looks at the CMP stand-in's form on screen and taps one of its buttons. */
    static void answerForm(int button) throws InterruptedException {
        // Waits for the form to appear as the latest dialog, since the CMP may show it after a
        // looper turn.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = form.findViewById(android.R.id.message);
        System.out.println("CMP FORM \"" + message.getText() + "\" -> taps \"" + form.getButton(button).getText() + "\"");
        // Clicking the dialog button is what produces the consent result the caller then waits
        // for.
        form.getButton(button).performClick();
    }

    /** User properties, event tracking and consent, as Unity C# calls them, once the SDK has started. */
    static void consentUserPropertiesAndEvents(Activity activity) throws Exception {
        // The app hands the SDK its consent management platform.
        CmpConfig.setBridge(new ConsentPlatform());
        // Read from a static field, whereas the event tracker and CMP provider come from getters.
        UserPropertiesService userProperties = XMediatorAds.UserProperties;
        EventTracker eventTracker = XMediatorAds.getEventTracker();
        CMPProviderService cmp = XMediatorAds.getCMPProvider();

        // Each setter stores in the background; get reads the properties back.
        userProperties.setUserId("player-42");
        userProperties.setInstallDate(new Date(1700000000000L));
        userProperties.setCustomProperty("level", 7);
        userProperties.setCustomProperty("vip", true);
        userProperties.setCustomProperty("coins", 125000L);
        userProperties.setCustomProperty("skill", 0.82);
        userProperties.setCustomProperty("league", "gold");
        userProperties.setCustomProperty("boosters", new HashSet<>(Arrays.asList("hammer", "bomb")));
        userProperties.setPurchaseSummary(new InAppPurchaseSummary(3, 14.97, "USD"));
        // Six custom properties are set above (level, vip, coins, skill, league, boosters), so the
        // wait ends once all six and the purchase summary are stored.
        waitFor(() -> userProperties.get().getPurchaseSummary() != null && userProperties.get().getCustomProperties().getAll().size() == 6);
        System.out.println("USER PROPERTIES " + userProperties.get());
        // Removing a key that was never set must leave the count alone; with skill removed, the
        // wait below expects 6 - 1 = 5.
        userProperties.removeCustomProperty("never-set");
        userProperties.removeCustomProperty("skill");
        waitFor(() -> userProperties.get().getCustomProperties().getAll().size() == 5);
        System.out.println("AFTER removing never-set and skill " + userProperties.get().getCustomProperties());

        eventTracker.track(new AppEvent("level_completed", Collections.singletonMap("level", 7)));
        eventTracker.track(new PurchaseEvent("gem_pack_small", 4.99, "USD"));

        // The CMP asks (the debug geography puts the user in the EEA); the privacy form then changes the answer.
        AtomicInteger results = new AtomicInteger();
        cmp.addListener(new CMPProviderService.Listener() {
            public void onConsentResult(@NotNull CMPConsentResult result) {
                System.out.println("CMP onConsentResult " + result.getStatus().getClass().getSimpleName() + ", canRequestAds=" + result.getCanRequestAds());
                results.incrementAndGet();
            }
            public void onConsentFormShown() { System.out.println("CMP onConsentFormShown"); }
            public void onError(@NotNull CMPError error) { System.out.println("CMP onError " + error); }
        });
        // The positive answer on this form gives result 1; the negative answer on the privacy form
        // below gives result 2.
        cmp.gatherConsent(activity, true, new CMPDebugSettings("EEA", Collections.singletonList("TEST-DEVICE")));
        answerForm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> results.get() == 1);
        System.out.println("CMP isPrivacyFormAvailable=" + cmp.isPrivacyFormAvailable(activity));
        cmp.showPrivacyForm(activity, error -> { System.out.println("CMP showPrivacyForm completed, error=" + error); return Unit.INSTANCE; });
        answerForm(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> results.get() == 2);
        // XMediatorAds.consentInformation reads this.
        System.out.println("CONSENT INFORMATION " + ServiceLocator.INSTANCE.getCmpStorage().getCurrent());

        // A full settle so the tracked events and user property updates reach the server before
        // its reports are read.
        waitFor(() -> false);
        Object lastProperties = null;
        int propertyReports = 0;
        for (Map<String, Object> report : XMediatorAdServer.reports) {
            Object event = report.get("event");
            if ("app_event".equals(event)) System.out.println("SERVER got app_event " + report.get("name") + " " + report.get("properties"));
            if ("purchase".equals(event)) System.out.println("SERVER got purchase " + report.get("product_id") + " " + report.get("price") + " " + report.get("currency"));
            // Each api_call whose value starts with "UserProperties" counts as one property
            // report; only the last value is kept for printing.
            if ("api_call".equals(event) && String.valueOf(report.get("value")).startsWith("UserProperties")) {
                propertyReports++;
                lastProperties = report.get("value");
            }
        }
        System.out.println("SERVER got " + propertyReports + " user properties reports, the last: " + lastProperties);
    }

    // Banners: the C# side calls BannerAdsProxy's statics by class and method name.
    static final String BANNER_PROXY = "com.weldedor.android.xmediator.unityproxy.banner.BannerAdsProxy";
    /**
     * PHONE is a size and TOP a position, so both can be 0. They are boxed when passed through
     * unity and unboxed by invoke.
     */
    static final int PHONE = 0, TOP = 0, BOTTOM = 1;

    /**
     * Matches public methods, inherited ones included, by name and argument count and invokes them
     * statically with a null target. Nothing is printed, and when no method matches the call
     * returns silently.
     */
    static void unity(String method, Object... args) throws Exception {
        for (Method m : Class.forName(BANNER_PROXY).getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.invoke(null, args);
                return;
            }
        }
    }

    /** Runs the main looper for the given simulated time (timers, loads), letting background callbacks through. */
    public static void idle(Duration time) throws InterruptedException {
        // Runs in 100 ms steps. Duration.ofSeconds(31) gives 310 steps, which is 31 s of looper
        // time and about 620 ms of real sleep. Any duration from 1 to 100 ms runs one full step;
        // 200 ms runs two.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
    }

    static void where(String step, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Activity activity = UnityPlayer.currentActivity;
        View parent = (View) view.getParent();
        // The bit test tells bottom from any other vertical gravity, and the cast requires the
        // banner to sit in a FrameLayout.
        boolean bottom = (((FrameLayout.LayoutParams) view.getLayoutParams()).gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
        // getResourceEntryName needs the parent to have a resource id. Comparing root views tells
        // whether the banner is in the activity's own window.
        System.out.println("BANNER " + step + ": in " + parent.getResources().getResourceEntryName(parent.getId()) + " of "
                + (view.getRootView() == activity.getWindow().getDecorView() ? activity.getClass().getSimpleName() : "another window")
                + ", " + (view.getVisibility() == View.VISIBLE ? "visible" : "hidden") + ", gravity " + (bottom ? "bottom" : "top")
                + ", at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
    }

    @Test
    public void runBanners() throws Exception {
        AppStart.start(null);
        registerApp();
        Activity activity = UnityPlayer.currentActivity;
        // Init runs only when ServiceLocator reports the SDK is not yet initialized, so an already
        // started SDK is not started again.
        if (!ServiceLocator.INSTANCE.isSdkInitialized()) {
            ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, APP_KEY, new InitSettings(true, false),
                    r -> { System.out.println("INIT " + r); return Unit.INSTANCE; }, n -> Unit.INSTANCE);
            waitFor(ServiceLocator.INSTANCE::isSdkInitialized);
        }
        UnityBannerAdsListener printing = new UnityBannerAdsListener() {
            public void onLoaded(String id, String r) { System.out.println("UNITY banner onLoaded " + id + " " + r); }
            public void onFailedToLoad(String id, InstanceErrorDto e, String r) { System.out.println("UNITY banner onFailedToLoad " + id + " " + e + " " + r); }
            public void onClicked(String id) { System.out.println("UNITY banner onClicked " + id); }
            public void onImpression(String id, String d) { System.out.println("UNITY banner onImpression " + id + " " + d); }
        };
        unity("addListener", printing);
        unity("create", activity, "banner-main", PHONE, BOTTOM);
        BannerAds banners = XMediatorAds.getBanner();
        // Fetched once right after create, before load, and reused by every where call and by the
        // tap below.
        View view = banners.getView("banner-main");
        unity("load", "banner-main");
        idle(Duration.ofSeconds(1));
        where("after create and load", view);

        unity("show", "banner-main", BOTTOM);
        idle(Duration.ofSeconds(1));
        where("shown at the bottom", view);

        unity("setPosition", "banner-main", TOP);
        idle(Duration.ofSeconds(1));
        where("moved to the top", view);

        System.out.println("-- 30 s on screen: the banner refreshes");
        // 31 s of looper time, in 310 steps of 100 ms.
        idle(Duration.ofSeconds(31));

        System.out.println("-- the player taps the banner");
        ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0).performClick();
        idle(Duration.ofMillis(200));

        unity("hide", "banner-main");
        idle(Duration.ofSeconds(1));
        where("hidden", view);

        System.out.println("-- a placement the ad server does not know");
        // Not in registerApp; a failure is expected to print through onFailedToLoad.
        unity("create", activity, "banner-unknown", PHONE, TOP);
        idle(Duration.ofSeconds(1));
    }

    /** Prints a view tree: each view's class, with its text or description. */
    public static void printViews(View view, String indent) {
        // TextViews, buttons included, print their text; other views print their content
        // description in parentheses, or nothing.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? " (" + view.getContentDescription() + ")" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            // Recurses with two more spaces of indent per level, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    /** Native ads through NativeAds, shown in a container of the main activity. */
    public static void showNativeAds(Activity activity) throws Exception {
        NativeAds natives = XMediatorAds.getNative();
        natives.addListener(new NativeAds.Listener() {
            public void onLoaded(String id, LoadResult r) { System.out.println("NATIVE onLoaded " + id + " " + r); }
            public void onFailedToShow(String id, ShowError e) { System.out.println("NATIVE onFailedToShow " + id + " " + e); }
            public void onShowed(String id) { System.out.println("NATIVE onShowed " + id); }
            public void onImpression(String id, ImpressionData d) { System.out.println("NATIVE onImpression " + id + " " + d); }
            public void onClicked(String id) { System.out.println("NATIVE onClicked " + id); }
        });
        FrameLayout container = new FrameLayout(activity);
        // Added on top of the activity's content at full width with wrapping height, so the native
        // ad renders inside the main activity.
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        NativeRenderConfiguration medium = new NativeRenderConfiguration(NativeRenderConfiguration.Layout.MEDIUM);

        // Shown before any load on an unregistered placement, so the failure path prints first.
        natives.show(container, "never-loaded", medium, null);
        natives.load("native-main");
        waitFor(() -> natives.isReady("native-main"));
        System.out.println("NATIVE isReady=" + natives.isReady("native-main"));
        natives.show(container, "native-main", medium, "home-feed");
        // Waits both for the rendered view and for the placement to report ready again after the
        // show.
        waitFor(() -> container.getChildCount() > 0 && natives.isReady("native-main"));
        System.out.println("CONTAINER of " + activity.getClass().getSimpleName() + ":");
        printViews(container, "  ");
        ((ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getChildAt(3).performClick();
        waitFor(() -> false);
    }

    /** The texts a view shows, depth first, joined by " | ". */
    static String texts(View view) {
        // Only children's visibility is checked, not the view passed in. INVISIBLE and GONE
        // children both count as hidden.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            String text = child.getVisibility() == View.VISIBLE ? texts(child) : "";
            // Empty texts are skipped so separators never double: children "Load", "" and "banner"
            // give "Load | banner".
            if (!text.isEmpty()) out.append(out.length() > 0 ? " | " : "").append(text);
        }
        return out.toString();
    }

    /**
     * Opens the debugging suite through XMediatorAds.openDebuggingSuite, prints what its screens list, opens the first load's detail, and reads the session stats back.
     */
    static void showDebuggingSuite(Activity activity) throws Exception {
        // The assets server is started and its URL handed to the image cache before the suite
        // opens, so network logos can load for the logo check below.
        ServiceLocator.INSTANCE.getImageCache().getValue().setAssetsUrl(XMediatorAssetsServer.start());
        DebuggingSuiteHolder holder = ServiceLocator.INSTANCE.getDebuggingSuiteHolder();
        XMediatorAds.openDebuggingSuite(activity);
        // The suite activity is built from the intent that openDebuggingSuite started, then the
        // looper is settled so its screens fill.
        Activity suite = AppStart.launch(RuntimeEnvironment.getApplication(), shadowOf(activity).getNextStartedActivity()).get();
        waitFor(() -> false);
        System.out.println("SUITE mode=" + holder.getMode() + " title=" + texts(suite.findViewById(com.drabenex.xmediator.core.R.id.toolbar)));
        ViewGroup networks = suite.findViewById(com.drabenex.xmediator.core.R.id.networksContainer);
        for (int i = 0; i < networks.getChildCount(); i++) {
            View row = networks.getChildAt(i);
            ImageView logo = row.findViewById(com.drabenex.xmediator.core.R.id.image);
            System.out.println("SUITE network " + texts(row) + " badge=" + (row.findViewById(com.drabenex.xmediator.core.R.id.badge).getVisibility() == View.VISIBLE)
                    + " logo=" + (logo.getDrawable() != null));
        }
        System.out.println("SUITE ad repository " + texts(suite.findViewById(com.drabenex.xmediator.core.R.id.adRepositoryConfiguration)));
        ViewGroup events = suite.findViewById(com.drabenex.xmediator.core.R.id.eventsContainer);
        View firstLoad = null;
        for (int i = 0; i < events.getChildCount(); i++) {
            View row = events.getChildAt(i);
            System.out.println("SUITE event " + texts(row));
            // Each matching row replaces firstLoad, so the row clicked is the last one starting
            // with "Load"; if none matches, firstLoad stays null and performClick throws.
            if (texts(row).startsWith("Load")) firstLoad = row;
        }
        firstLoad.performClick();
        // The detail screen opens from the intent the row click started on the suite activity.
        Activity detail = AppStart.launch(RuntimeEnvironment.getApplication(), shadowOf(suite).getNextStartedActivity()).get();
        System.out.println("DETAIL " + texts(detail.findViewById(com.drabenex.xmediator.core.R.id.header)));
        ViewGroup steps = detail.findViewById(com.drabenex.xmediator.core.R.id.stepsContainer);
        for (int i = 0; i < steps.getChildCount(); i++) System.out.println("DETAIL step " + texts(steps.getChildAt(i)));

        // Reads back what the SDK stored during this run: sessions, impressions and the purchase
        // count.
        SessionStatsDatabase stats = ServiceLocator.INSTANCE.getSessionStatsDatabase().getValue();
        for (SessionStatsEntity session : stats.sessionStatsDao().sessions())
            System.out.println("STATS session " + session.getSessionId() + " app=" + session.getAppKey() + " started=" + session.getStartTime());
        for (ImpressionEntity impression : stats.impressionDao().impressions())
            System.out.println("STATS impression " + impression.getAdType() + " " + impression.getNetwork() + " space=" + impression.getAdSpace()
                    + " revenue=" + impression.getRevenue());
        System.out.println("STATS purchases " + stats.purchaseDao().purchases().size());
    }
}
