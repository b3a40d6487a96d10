package com.weldedor.android.xmediator.core.debuggingsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.XMediatorAdServer;
import adserver.XMediatorAssetsServer;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.drabenex.xmediator.core.R;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase;
import com.unity3d.player.UnityPlayer;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.core.internal.AdLoaderContext;
import com.weldedor.android.xmediator.core.internal.AdManager;
import com.weldedor.android.xmediator.core.internal.DebuggingSuiteHolder;
import com.weldedor.android.xmediator.core.internal.DebuggingSuiteState;
import com.weldedor.android.xmediator.core.internal.FullScreenHandle;
import com.weldedor.android.xmediator.core.internal.ImpressionEntity;
import com.weldedor.android.xmediator.core.internal.InstanceEntity;
import com.weldedor.android.xmediator.core.internal.InterstitialHandler;
import com.weldedor.android.xmediator.core.internal.LoomitLauncher;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import com.weldedor.android.xmediator.core.internal.WaterfallDao;
import com.weldedor.android.xmediator.core.internal.WaterfallResultEntity;
import dk.jaltator.player.AppStart;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the SDK records while it shows an ad, and the debugging suite that lists it. */
@RunWith(RobolectricTestRunner.class)
public class DebuggingSuiteTest {
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    static Activity next(Activity from) throws Exception {
        return AppStart.launch(RuntimeEnvironment.getApplication(), shadowOf(from).getNextStartedActivity()).get();
    }

    @Test
    public void recordsLoadsAndImpressionsAndTheSuiteListsThem() throws Exception {
        AppStart.start(null);
        // Frames every 16 ms of the looper's clock: the simulated ad's logo animates without end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity activity = UnityPlayer.currentActivity;
        XMediatorAdServer.register(new XMediatorAdServer.App("suite-app", Collections.singletonList(
                new XMediatorAdServer.Placement("inter", "interstitial", Arrays.asList(
                        new XMediatorAdServer.Instance("premium", "loomit_simulation", 12.0, Collections.singletonMap("fill", false)),
                        new XMediatorAdServer.Instance("standard", "loomit_simulation", 4.0, Collections.emptyMap())), true)),
                Collections.singletonMap("loomit_simulation", Collections.emptyMap()),
                Collections.emptyList(), Collections.emptyMap(), true));
        String[] init = new String[1];
        ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, "suite-app", new InitSettings(true, true),
                r -> { init[0] = r.toString(); return Unit.INSTANCE; }, n -> Unit.INSTANCE);
        FullScreenHandle handle = new FullScreenHandle();
        InterstitialAds ads = new InterstitialAds(handle, new AdManager(new AdLoaderContext(new InterstitialHandler(handle),
                ServiceLocator.INSTANCE.getAdsConfig()), ServiceLocator.INSTANCE.getAdsRegistry()));
        waitFor(() -> ads.isReady("inter"));
        ads.show("inter", activity);
        Activity ad = next(activity);
        ad.findViewById(R.id.com_weldedor_btn_close).performClick();
        WaterfallDao dao = ServiceLocator.INSTANCE.getDatabase().getValue().waterfallDao();
        SessionStatsDatabase stats = ServiceLocator.INSTANCE.getSessionStatsDatabase().getValue();
        // After the show the placement loads again: a second waterfall.
        waitFor(() -> !dao.impressions().isEmpty() && !stats.impressionDao().impressions().isEmpty() && dao.waterfallResults().size() == 2);

        // The databases hold the waterfall, the impression and the session (the placement then loads again).
        WaterfallResultEntity waterfall = dao.waterfallResult(dao.impressions().get(0).getWaterfallId());
        assertEquals("loomit_simulation", waterfall.getNetwork());
        List<InstanceEntity> instances = waterfall.getInstances();
        assertEquals(Arrays.asList("premium", "standard"), Arrays.asList(instances.get(0).getId(), instances.get(1).getId()));
        assertFalse(instances.get(0).getFilled());
        assertEquals(12.0, instances.get(0).getEcpm(), 0);
        assertEquals("standard", dao.impressions().get(0).getInstanceId());
        ImpressionEntity impression = stats.impressionDao().impressions().get(0);
        assertEquals(0.004, impression.getRevenue(), 1e-9);
        assertEquals("suite-app", stats.sessionStatsDao().sessions().get(0).getAppKey());
        assertEquals(impression.getSessionId(), stats.sessionStatsDao().sessions().get(0).getSessionId());

        // openDebuggingSuite: refresh, force open, commit, then the mode's launcher.
        ServiceLocator.INSTANCE.getK().getValue().setAssetsUrl(XMediatorAssetsServer.start());
        DebuggingSuiteHolder holder = ServiceLocator.INSTANCE.getDebuggingSuiteHolder();
        holder.refresh();
        holder.setForceOpen(true);
        holder.commit();
        assertEquals(DebuggingSuiteState.loomitMode, holder.getMode());
        LoomitLauncher.INSTANCE.launch(activity, false);
        Activity suite = next(activity);
        assertEquals("Loomit Ad Simulation", ((TextView) suite.findViewById(R.id.title)).getText().toString());
        ViewGroup networks = suite.findViewById(R.id.networksContainer);
        assertEquals(1, networks.getChildCount());
        assertEquals(View.VISIBLE, networks.getChildAt(0).findViewById(R.id.badge).getVisibility());
        ViewGroup events = suite.findViewById(R.id.eventsContainer);
        int count = events.getChildCount();
        assertEquals(3, count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) titles.add(((TextView) events.getChildAt(i).findViewById(R.id.title)).getText().toString());
        assertTrue(titles.contains("Impression inter"));
        View firstLoad = events.getChildAt(count - 1);
        assertEquals("Loaded", ((TextView) firstLoad.findViewById(R.id.status)).getText().toString());
        ImageView logo = networks.getChildAt(0).findViewById(R.id.image);
        waitFor(() -> logo.getDrawable() != null);
        assertNotNull(logo.getDrawable());
        assertTrue(XMediatorAssetsServer.requests.contains("/networks/loomit_simulation.png"));

        // The load event's detail: the waterfall's instances with their outcome.
        firstLoad.performClick();
        Activity detail = next(suite);
        ViewGroup steps = detail.findViewById(R.id.stepsContainer);
        assertEquals(2, steps.getChildCount());
        ViewGroup rows = steps.getChildAt(0).findViewById(R.id.instancesContainer);
        assertEquals(2, rows.getChildCount());
        assertEquals("loomit_simulation - premium", ((TextView) rows.getChildAt(0).findViewById(R.id.networkName)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.statusChip)).getText().toString().startsWith("No fill"));
        assertEquals("eCPM $12.00", ((TextView) rows.getChildAt(0).findViewById(R.id.ecpm)).getText().toString());
        assertEquals(View.GONE, steps.getChildAt(1).findViewById(R.id.instancesContainer).getVisibility());
        assertEquals("A few seconds ago", ((TextView) detail.findViewById(R.id.time)).getText().toString());
    }
}
