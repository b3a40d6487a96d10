package com.weldedor.android.xmediator;

import static examples.XMediatorUnitySideExample.registerApp;
import static examples.XMediatorUnitySideExample.waitFor;
import static examples.XMediatorUnitySideExample.watchAdAndClose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adserver.XMediatorAdServer;
import android.app.Activity;
import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto;
import com.drabenex.android.xmediator.unityproxy.rewarded.RewardedProxy;
import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.core.internal.AdLoaderContext;
import com.weldedor.android.xmediator.core.internal.AdManager;
import com.weldedor.android.xmediator.core.internal.FullScreenHandle;
import com.weldedor.android.xmediator.core.internal.InterstitialHandler;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import dk.jaltator.player.AppStart;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The SDK starts once per process: the init test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class XMediatorTest {
    private final List<String> events = new ArrayList<>();

    private Activity start() throws Exception {
        Activity activity = AppStart.start(null).get();
        registerApp();
        if (!ServiceLocator.INSTANCE.isSdkInitialized()) init(activity, "demo-app-key");
        waitFor(ServiceLocator.INSTANCE::isSdkInitialized);
        events.clear();
        return activity;
    }

    private void init(Activity activity, String key) throws InterruptedException {
        int before = events.size();
        ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, key, new InitSettings(),
                r -> { events.add(r.toString()); return Unit.INSTANCE; }, n -> { events.add("networks " + n); return Unit.INSTANCE; });
        waitFor(() -> events.size() > before && !events.get(events.size() - 1).startsWith("networks"));
    }

    @Test
    public void initRefusesEmptyAndUnknownKeysThenInitializesTheConfiguredNetworks() throws Exception {
        Activity activity = AppStart.start(null).get();
        registerApp();
        init(activity, "");
        init(activity, "unknown-key");
        assertTrue(events.get(0), events.get(0).contains("InvalidAppKey"));
        assertTrue(events.get(1), events.get(1).contains("unknown app key"));
        init(activity, "demo-app-key");
        assertEquals("[networks {loomit_simulation=initialized}, InitResult.Success]", events.subList(2, 4).toString());
        assertTrue(ServiceLocator.INSTANCE.getAdsConfig().isReady());
    }

    @Test
    public void interstitialFallsThroughANoFillShowsAndReportsTheImpression() throws Exception {
        Activity activity = start();
        FullScreenHandle handle = new FullScreenHandle();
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
        ads.show("interstitial-main", activity);
        waitFor(() -> ads.isReady("interstitial-main"));
        int reports = XMediatorAdServer.reports.size();
        ads.show("interstitial-main", activity);
        watchAdAndClose(activity);
        waitFor(() -> XMediatorAdServer.reports.stream().skip(reports).anyMatch(r -> "impression".equals(r.get("event"))));

        assertEquals("failed interstitial-main Loading", events.get(0));
        assertEquals("loaded loomit_simulation [loomit_simulation/int-premium:no fill (no fill), loomit_simulation/int-standard:fill]", events.get(1));
        assertEquals("[showed, impression int-standard, clicked, dismissed]", events.subList(2, 6).toString());
        assertTrue(XMediatorAdServer.reports.stream().skip(reports).anyMatch(r -> "impression".equals(r.get("event")) && "int-standard".equals(r.get("instance_id"))));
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
        RewardedProxy.show(id, activity);
        waitFor(() -> events.size() == 1);
        assertFalse(RewardedProxy.isReady(id));
        RewardedProxy.load(id, null);
        waitFor(() -> RewardedProxy.isReady(id));
        RewardedProxy.show(id, activity);
        watchAdAndClose(activity);
        waitFor(() -> events.contains("dismissed"));
        RewardedProxy.destroy(id);
        assertEquals("[failedToShow NotRequested, loaded, showed, impression, clicked, reward, dismissed]", events.toString());
    }
}
