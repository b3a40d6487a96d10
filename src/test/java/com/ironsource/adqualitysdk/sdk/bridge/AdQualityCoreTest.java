package com.ironsource.adqualitysdk.sdk.bridge;

import static examples.XMediatorUnitySideExample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdQualityCoreTest {

    // The start: the init is reported once the networks had their time to load; each config then reaches the
    // config listeners and starts the controller (the config's own values are hidden, so its defaults hold).
    @Test
    public void initReportsSuccessAndEachConfigReachesItsListenersAndStartsTheController() throws Exception {
        List<String> events = new ArrayList<>();
        IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "app-key", new ISAdQualityInitListener() {
            public void adQualitySdkInitSuccess() { events.add("init success"); }
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) { events.add("init failed " + error); }
        });
        waitFor(() -> !events.isEmpty());
        assertEquals("[init success]", events.toString());
        assertSame(SdkInitializer.getInstance(), SdkHolder.getInstance().getInitializer());

        SdkController.getInstance().stop();
        ConfigManager.getInstance().addListener(new ConfigListener() {
            public void onConfigLoaded() { events.add("config " + ConfigManager.getInstance().getConfigJson()); }
        });
        ConfigManager.getInstance().update("{\"a\":1}");
        assertEquals("config {\"a\":1}", events.get(1));
        assertTrue(SdkController.getInstance().isStarted());
        Snapshot snapshot = ConfigManager.getInstance().getSnapshot();
        assertTrue(snapshot.getCurrent() >= snapshot.getStart() && snapshot.getStart() > 0);
    }

    // The scripts' stop and reset turn the SDK off: a config does not start it again until their start.
    @Test
    public void stopAndResetKeepTheControllerOffUntilStart() {
        SdkController controller = SdkController.getInstance();
        SdkController.CommandHandler commands = controller.getCommandHandler();
        new StartAction(commands).run();
        assertTrue(controller.isStarted());
        new StopAction(commands).run();
        controller.applyConfig();
        assertFalse(controller.isStarted());
        new StartAction(commands).run();
        new ResetAction(commands).run();
        controller.applyConfig();
        assertFalse(controller.isStarted());
        new StartAction(commands).run();
        assertTrue(controller.isStarted());
    }

    // Work that needs a config (the networks' checks) waits until the first one is there, then runs at once.
    @Test
    public void workWaitsForTheFirstConfig() {
        ConfigManager config = new ConfigManager();
        RemoteConfigManager remoteConfig = new RemoteConfigManager(config, null);
        List<String> ran = new ArrayList<>();
        remoteConfig.runWhenReady(() -> ran.add("first"));
        assertEquals("[]", ran.toString());
        config.update("not json");
        assertEquals("[]", ran.toString());
        config.update("{}");
        remoteConfig.runWhenReady(() -> ran.add("second"));
        assertEquals("[first, second]", ran.toString());
    }
}
