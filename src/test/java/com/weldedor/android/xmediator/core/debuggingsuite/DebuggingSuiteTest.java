/*
 * Shows one interstitial, closes it with its close button, then checks what the SDK stored and how
 * the debugging suite presents it. The waterfall database holds the impression with its waterfall
 * and instances. The session-stats database holds the matching revenue record, found by equal
 * timestamp, and that record's session. The suite is then forced into loomit mode with its network
 * images served by the assets server; its event rows are checked, and the top impression row opens
 * a detail screen. next() moves between screens by launching the intent the previous screen
 * started.
 */
package com.weldedor.android.xmediator.core.debuggingsuite;

import static examples.XMediatorUnitySideExample.registerApp;
import static examples.XMediatorUnitySideExample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.XMediatorAssetsServer;
import android.app.Activity;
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
import com.weldedor.android.xmediator.core.internal.ImpressionDetailEntity;
import com.weldedor.android.xmediator.core.internal.ImpressionEntity;
import com.weldedor.android.xmediator.core.internal.SessionStatsEntity;
import com.weldedor.android.xmediator.core.internal.InstanceEntity;
import com.weldedor.android.xmediator.core.internal.InterstitialHandler;
import com.weldedor.android.xmediator.core.internal.LoomitLauncher;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import com.weldedor.android.xmediator.core.internal.WaterfallDao;
import com.weldedor.android.xmediator.core.internal.WaterfallResultEntity;
import dk.jaltator.player.AppStart;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the SDK records while it shows an ad, and the debugging suite that lists it. */
@RunWith(RobolectricTestRunner.class)
public class DebuggingSuiteTest {
    /**
     * getNextStartedActivity consumes the recorded intent, so each call opens the next screen
     * once.
     */
    static Activity next(Activity from) throws Exception {
        return AppStart.launch(RuntimeEnvironment.getApplication(), shadowOf(from).getNextStartedActivity()).get();
    }

    @Test
    public void recordsLoadsAndImpressionsAndTheSuiteListsThem() throws Exception {
        // The returned future is not awaited; the activity is taken from
        // UnityPlayer.currentActivity below.
        AppStart.start(null);
        // Frames every 16 ms of the looper's clock: the simulated ad's logo animates without end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity activity = UnityPlayer.currentActivity;
        // The SDK starts once per process (another test may have started it).
        registerApp();
        if (!ServiceLocator.INSTANCE.isSdkInitialized()) {
            ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, "demo-app-key", new InitSettings(true, true),
                    r -> Unit.INSTANCE, n -> Unit.INSTANCE);
        }
        FullScreenHandle handle = new FullScreenHandle();
        InterstitialAds ads = new InterstitialAds(handle, new AdManager(new AdLoaderContext(new InterstitialHandler(handle),
                ServiceLocator.INSTANCE.getAdsConfig()), ServiceLocator.INSTANCE.getAdsRegistry()));
        // No load call is made; the placement becomes ready by itself after init.
        waitFor(() -> ads.isReady("interstitial-main"));
        ads.show("interstitial-main", activity);
        Activity ad = next(activity);
        ad.findViewById(R.id.com_weldedor_btn_close).performClick();
        WaterfallDao dao = ServiceLocator.INSTANCE.getDatabase().getValue().waterfallDao();
        SessionStatsDatabase stats = ServiceLocator.INSTANCE.getSessionStatsDatabase().getValue();
        // Writes are asynchronous, so this polls until the first stored impression belongs to this
        // placement.
        waitFor(() -> !dao.impressions().isEmpty() && "interstitial-main".equals(dao.impressions().get(0).getPlacementId()));

        // The databases hold the impression, the waterfall it came from and the session it belongs to.
        ImpressionDetailEntity shown = dao.impressions().get(0);
        assertEquals("int-standard", shown.getInstanceId());
        WaterfallResultEntity waterfall = dao.waterfallResult(shown.getWaterfallId());
        assertEquals("loomit_simulation", waterfall.getNetwork());
        List<InstanceEntity> instances = waterfall.getInstances();
        // Both instances are stored in waterfall order, including the premium one that did not
        // fill, with its 12.0 eCPM.
        assertEquals(Arrays.asList("int-premium", "int-standard"), Arrays.asList(instances.get(0).getId(), instances.get(1).getId()));
        assertFalse(instances.get(0).getFilled());
        assertEquals(12.0, instances.get(0).getEcpm(), 0);
        // The two databases are joined on the impression timestamp, which must be equal in both.
        waitFor(() -> stats.impressionDao().impressions().stream().anyMatch(i -> i.getTimestamp() == shown.getTimestamp()));
        ImpressionEntity impression = stats.impressionDao().impressions().stream().filter(i -> i.getTimestamp() == shown.getTimestamp()).findFirst().get();
        // 0.004 is the serving instance's $4.00 eCPM spread over a thousand impressions.
        assertEquals(0.004, impression.getRevenue(), 1e-9);
        SessionStatsEntity session = stats.sessionStatsDao().sessions().stream().filter(x -> x.getSessionId().equals(impression.getSessionId())).findFirst().get();
        // The session carries the key the SDK was initialized with.
        assertEquals("demo-app-key", session.getAppKey());

        // openDebuggingSuite: refresh, force open, commit, then the mode's launcher.
        ServiceLocator.INSTANCE.getImageCache().getValue().setAssetsUrl(XMediatorAssetsServer.start());
        DebuggingSuiteHolder holder = ServiceLocator.INSTANCE.getDebuggingSuiteHolder();
        holder.refresh();
        holder.setForceOpen(true);
        holder.commit();
        // Forcing the suite open after the refresh leaves the holder in loomit mode, whose
        // launcher is called next.
        assertEquals(DebuggingSuiteState.loomitMode, holder.getMode());
        LoomitLauncher.INSTANCE.launch(activity, false);
        Activity suite = next(activity);
        assertEquals("Loomit Ad Simulation", ((TextView) suite.findViewById(R.id.title)).getText().toString());
        ViewGroup networks = suite.findViewById(R.id.networksContainer);
        assertEquals(1, networks.getChildCount());
        // There is one network row, and its badge is visible.
        assertEquals(View.VISIBLE, networks.getChildAt(0).findViewById(R.id.badge).getVisibility());
        ViewGroup events = suite.findViewById(R.id.eventsContainer);
        // There are at least two rows, at least one load row and one impression row.
        assertTrue(events.getChildCount() >= 2);
        View newestImpression = null;
        // Walking backwards leaves newestImpression at the matching row with the lowest index, the
        // one nearest the top.
        for (int i = events.getChildCount() - 1; i >= 0; i--) {
            View row = events.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
            String status = ((TextView) row.findViewById(R.id.status)).getText().toString();
            if (title.equals("Impression interstitial-main")) newestImpression = row;
            // Every row's status follows its title: Loaded for load rows, Impression otherwise;
            // the title serves as the failure message.
            assertEquals(title, title.startsWith("Load") ? "Loaded" : "Impression", status);
        }
        ImageView logo = networks.getChildAt(0).findViewById(R.id.image);
        // The logo arrives asynchronously from the assets server.
        waitFor(() -> logo.getDrawable() != null);
        assertNotNull(logo.getDrawable());
        assertTrue(XMediatorAssetsServer.requests.contains("/networks/loomit_simulation.png"));

        // The impression's detail: where it showed and the instance that served it.
        newestImpression.performClick();
        Activity detail = next(suite);
        // The time is shown as relative text, since the impression is only seconds old.
        assertEquals("A few seconds ago", ((TextView) detail.findViewById(R.id.time)).getText().toString());
        ViewGroup steps = detail.findViewById(R.id.stepsContainer);
        assertEquals(1, steps.getChildCount());
        // The show passed no ad space, so it prints as a dash.
        assertEquals("Shown on ad space -, revenue 0.004", ((TextView) steps.getChildAt(0).findViewById(R.id.description)).getText().toString());
        ViewGroup rows = steps.getChildAt(0).findViewById(R.id.instancesContainer);
        // There is one instance row, for the instance that served, not the unfilled one.
        assertEquals(1, rows.getChildCount());
        assertEquals("loomit_simulation - int-standard", ((TextView) rows.getChildAt(0).findViewById(R.id.networkName)).getText().toString());
        // The eCPM is printed in dollars with two decimals.
        assertEquals("eCPM $4.00", ((TextView) rows.getChildAt(0).findViewById(R.id.ecpm)).getText().toString());
        assertEquals("Fill", ((TextView) rows.getChildAt(0).findViewById(R.id.statusChip)).getText().toString());
    }
}
