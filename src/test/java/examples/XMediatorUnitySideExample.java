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
import android.content.Intent;
import android.os.Looper;
import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto;
import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto;
import com.drabenex.android.xmediator.unityproxy.interstitial.InterstitialProxy;
import com.drabenex.android.xmediator.unityproxy.interstitial.UnityInterstitialListener;
import com.drabenex.android.xmediator.unityproxy.rewarded.RewardedProxy;
import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.unity3d.player.UnityPlayer;
import com.weldedor.android.xmediator.core.api.AppOpenAds;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.core.api.RewardedAds;
import com.weldedor.android.xmediator.core.internal.AdLoaderContext;
import com.weldedor.android.xmediator.core.internal.AdManager;
import com.weldedor.android.xmediator.core.internal.AppOpenHandler;
import com.weldedor.android.xmediator.core.internal.FullScreenHandle;
import com.weldedor.android.xmediator.core.internal.InterstitialHandler;
import com.weldedor.android.xmediator.core.internal.RewardedHandler;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import dk.jaltator.player.AppStart;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the Unity C# side of the XMediator SDK: starts the app, starts the SDK on the main activity
 * against the ad server stand-in, loads and shows full-screen ads through the per-placement facades
 * and through the Unity proxies, and prints every callback. Run: mvn test -Dtest=XMediatorUnitySideExample
 */
@RunWith(RobolectricTestRunner.class)
public class XMediatorUnitySideExample {
    static final String APP_KEY = "demo-app-key";

    /** The app as the publisher set it up on the ad server: the first interstitial instance never fills. */
    public static void registerApp() {
        Map<String, Object> noFill = new HashMap<>();
        noFill.put("fill", false);
        Map<String, Object> fast = new HashMap<>();
        fast.put("load_time", 100);
        Map<String, Object> init = new HashMap<>();
        init.put("init_time", 50);
        XMediatorAdServer.register(new XMediatorAdServer.App(APP_KEY,
                Arrays.asList(
                        new XMediatorAdServer.Placement("interstitial-main", "interstitial", Arrays.asList(
                                new XMediatorAdServer.Instance("int-premium", "loomit_simulation", 12.0, noFill),
                                new XMediatorAdServer.Instance("int-standard", "loomit_simulation", 4.0, fast)), true),
                        new XMediatorAdServer.Placement("rewarded-main", "rewarded", Collections.singletonList(
                                new XMediatorAdServer.Instance("rew-1", "loomit_simulation", 20.0, fast)), true),
                        new XMediatorAdServer.Placement("app-open-main", "app_open", Collections.singletonList(
                                new XMediatorAdServer.Instance("ao-1", "loomit_simulation", 8.0, fast)), true)),
                Collections.singletonMap("loomit_simulation", init),
                Collections.emptyList(), Collections.emptyMap(), true));
    }

    /** Runs the main looper (and waits for background work) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Opens the simulated ad's activity that the SDK started, then closes it with its close button. */
    public static void watchAdAndClose(Activity host) throws Exception {
        Intent started = shadowOf(host).getNextStartedActivity();
        System.out.println("AD ACTIVITY " + started.getComponent().getShortClassName() + " format="
                + started.getStringExtra("com.weldedor.extra.AD_FORMAT"));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).create();
        Activity ad = controller.get();
        // The logo pulses forever; under Robolectric's paused looper its frames would never let idling end.
        ad.findViewById(com.drabenex.xmediator.core.R.id.com_weldedor_logo_image).clearAnimation();
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> false);
        ad.findViewById(com.drabenex.xmediator.core.R.id.com_weldedor_ad_simulation_content).performClick();
        ad.findViewById(com.drabenex.xmediator.core.R.id.com_weldedor_btn_close).performClick();
        waitFor(ad::isFinishing);
        System.out.println("AD ACTIVITY finished=" + ad.isFinishing());
    }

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
        Activity activity = UnityPlayer.currentActivity;
        System.out.println("UNITY currentActivity=" + activity.getClass().getSimpleName());

        // XMediatorAds.startWith(activity, key, settings, callback) calls exactly this; XMediatorAds itself
        // comes into the build with BannerAds (issue 12).
        String[] result = new String[1];
        ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, "", new InitSettings(true, true),
                r -> { System.out.println("INIT (empty key) " + r); return Unit.INSTANCE; }, n -> Unit.INSTANCE);
        ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, APP_KEY, new InitSettings(true, true),
                r -> { result[0] = r.toString(); System.out.println("INIT " + r); return Unit.INSTANCE; },
                n -> { System.out.println("NETWORKS " + n); return Unit.INSTANCE; });
        waitFor(() -> result[0] != null);

        // The facades as XMediatorAds.interstitial / .rewarded / .appOpen build them.
        FullScreenHandle ih = new FullScreenHandle();
        InterstitialAds interstitial = new InterstitialAds(ih, new AdManager(new AdLoaderContext(new InterstitialHandler(ih), ServiceLocator.INSTANCE.getAdsConfig()), ServiceLocator.INSTANCE.getAdsRegistry()));
        FullScreenHandle rh = new FullScreenHandle();
        RewardedAds rewarded = new RewardedAds(rh, new AdManager(new AdLoaderContext(new RewardedHandler(rh), ServiceLocator.INSTANCE.getAdsConfig()), ServiceLocator.INSTANCE.getAdsRegistry()));
        FullScreenHandle ah = new FullScreenHandle();
        AppOpenAds appOpen = new AppOpenAds(ah, new AdManager(new AdLoaderContext(new AppOpenHandler(ah), ServiceLocator.INSTANCE.getAdsConfig()), ServiceLocator.INSTANCE.getAdsRegistry()));
        interstitial.addListener(new PrintingListener("INTERSTITIAL"));
        rewarded.addListener(new PrintingListener("REWARDED"));
        appOpen.addListener(new PrintingListener("APP_OPEN"));
        waitFor(() -> interstitial.isReady("interstitial-main") && rewarded.isReady("rewarded-main") && appOpen.isReady("app-open-main"));

        interstitial.show("interstitial-main", activity);
        watchAdAndClose(activity);
        rewarded.show("rewarded-main", activity, "level-end");
        watchAdAndClose(activity);
        appOpen.show("app-open-main", activity);
        watchAdAndClose(activity);
        interstitial.show("never-loaded", activity);

        // The Unity proxies, as C# calls them.
        CustomPropertiesDto props = new CustomPropertiesDto(Collections.singletonMap("level", "7"),
                Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
        String i = InterstitialProxy.create(activity, "interstitial-main", false, false, new UnityInterstitialListener() {
            public void onLoaded(String r) { System.out.println("UNITY interstitial onLoaded " + r); }
            public void onFailedToLoad(InstanceErrorDto e, String r) { System.out.println("UNITY interstitial onFailedToLoad " + e); }
            public void onShowed() { System.out.println("UNITY interstitial onShowed"); }
            public void onFailedToShow(InstanceErrorDto e) { System.out.println("UNITY interstitial onFailedToShow " + e); }
            public void onImpression(String d) { System.out.println("UNITY interstitial onImpression " + d); }
            public void onClicked() { System.out.println("UNITY interstitial onClicked"); }
            public void onDismissed() { System.out.println("UNITY interstitial onDismissed"); }
        });
        InterstitialProxy.show(i, activity);
        waitFor(() -> false);
        InterstitialProxy.load(i, props);
        waitFor(() -> InterstitialProxy.isReady(i));
        System.out.println("UNITY interstitial isReady=" + InterstitialProxy.isReady(i));
        InterstitialProxy.show(i, activity, "main-menu");
        watchAdAndClose(activity);
        InterstitialProxy.destroy(i);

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
        waitFor(() -> false);

        List<Map<String, Object>> reports = XMediatorAdServer.reports;
        for (Map<String, Object> report : reports) {
            Object event = report.get("event");
            if (!"api_call".equals(event)) System.out.println("SERVER got " + event + " " + report.get("placement_id")
                    + (report.containsKey("instances") ? " " + report.get("instances") : "")
                    + (report.containsKey("revenue") ? " revenue=" + report.get("revenue") : ""));
        }
        showDebuggingSuite(activity);
    }

    /** The texts a view shows, depth first, joined by " | ". */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            String text = child.getVisibility() == View.VISIBLE ? texts(child) : "";
            if (!text.isEmpty()) out.append(out.length() > 0 ? " | " : "").append(text);
        }
        return out.toString();
    }

    /**
     * Opens the debugging suite as XMediatorAds.openDebuggingSuite does (XMediatorAds comes into the build with
     * the banners), prints what its screens list, opens the first load's detail, and reads the session stats back.
     */
    static void showDebuggingSuite(Activity activity) throws Exception {
        ServiceLocator.INSTANCE.getK().getValue().setAssetsUrl(XMediatorAssetsServer.start());
        DebuggingSuiteHolder holder = ServiceLocator.INSTANCE.getDebuggingSuiteHolder();
        holder.refresh();
        holder.setForceOpen(true);
        holder.commit();
        if (DebuggingSuiteState.loomitMode.equals(holder.getMode())) LoomitLauncher.INSTANCE.launch(activity, false);
        else DebuggingSuiteLauncher.INSTANCE.launch(activity, false);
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
            if (texts(row).startsWith("Load")) firstLoad = row;
        }
        firstLoad.performClick();
        Activity detail = AppStart.launch(RuntimeEnvironment.getApplication(), shadowOf(suite).getNextStartedActivity()).get();
        System.out.println("DETAIL " + texts(detail.findViewById(com.drabenex.xmediator.core.R.id.header)));
        ViewGroup steps = detail.findViewById(com.drabenex.xmediator.core.R.id.stepsContainer);
        for (int i = 0; i < steps.getChildCount(); i++) System.out.println("DETAIL step " + texts(steps.getChildAt(i)));

        SessionStatsDatabase stats = ServiceLocator.INSTANCE.getSessionStatsDatabase().getValue();
        for (SessionStatsEntity session : stats.sessionStatsDao().sessions())
            System.out.println("STATS session " + session.getSessionId() + " app=" + session.getAppKey() + " started=" + session.getStartTime());
        for (ImpressionEntity impression : stats.impressionDao().impressions())
            System.out.println("STATS impression " + impression.getAdType() + " " + impression.getNetwork() + " space=" + impression.getAdSpace()
                    + " revenue=" + impression.getRevenue());
        System.out.println("STATS purchases " + stats.purchaseDao().purchases().size());
    }
}
