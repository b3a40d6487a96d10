/*
 * Three tests run here. The first starts the SDK for an app registered on XMediatorAdServer and
 * checks the stored user properties and the event reports. The second runs the consent flow with
 * ConsentPlatform and answers its dialogs. The third checks plugin data and change listeners
 * through PluginsService. The static helpers drive the Robolectric main looper, and waitFor is the
 * polling that the other helpers and every test build on.
 */
package com.drabenex.xmediator.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.XMediatorAdServer;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import cmp.ConsentPlatform;
import com.drabenex.xmediator.core.api.EventTracker;
import com.drabenex.xmediator.core.api.UserPropertiesService;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.domain.cmp.CMPConsentResult;
import com.drabenex.xmediator.core.domain.cmp.CMPError;
import com.drabenex.xmediator.core.domain.cmp.CMPProviderService;
import com.drabenex.xmediator.core.domain.plugin.PluginDataProvider;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.weldedor.android.xmediator.core.api.PluginsService;
import com.weldedor.android.xmediator.core.internal.CmpConfig;
import com.weldedor.android.xmediator.core.internal.PluginRegistry;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * XMediator's consent flow, user properties, event tracking and plugin data. The SDK starts once per
 * sandbox and XMediatorTest starts it itself, so this class runs in a sandbox of its own (the CMP
 * stand-in's package instrumented too).
 */
@Config(instrumentedPackages = "cmp")
@RunWith(RobolectricTestRunner.class)
public class XMediatorConsentTest {
    /**
     * Polls up to 200 times. Each round advances the main looper by 20 ms and sleeps 5 ms of real
     * time for background threads. It returns quietly when the condition never holds, so the
     * assertions that follow report the failure.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /**
     * Keeps the matching reports in their original order, so get(0) is the first report for that
     * event.
     */
    static List<Map<String, Object>> reports(String event) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> report : XMediatorAdServer.reports) if (event.equals(report.get("event"))) found.add(report);
        return found;
    }

    static void answerDialog(int button) throws InterruptedException {
        // Waits until the latest dialog is a showing AlertDialog and then clicks the given button,
        // and if none appears in time, the cast or getButton throws.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void userPropertiesAndEventsReachTheAdServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XMediatorAdServer.register(new XMediatorAdServer.App("consent-test", Collections.emptyList(),
                Collections.emptyMap(), Collections.emptyList(), Collections.emptyMap(), true));
        boolean[] started = new boolean[1];
        // Initialization completes asynchronously. Only the completion callback sets the watched
        // flag, and the other callback is ignored.
        ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, "consent-test", new InitSettings(),
                r -> { started[0] = true; return Unit.INSTANCE; }, n -> Unit.INSTANCE);
        waitFor(() -> started[0]);

        // Clearing the store first keeps values from earlier use of the shared store out of the
        // reads below.
        ServiceLocator.INSTANCE.getPropertiesStore().clear();
        UserPropertiesService properties = new UserPropertiesService(ServiceLocator.INSTANCE.getPropertiesStore());
        properties.setUserId("user-1");
        properties.setCustomProperty("level", 7);
        properties.removeCustomProperty("never-set");
        // The setters may apply later, so the test polls until both the id and the level are
        // visible.
        waitFor(() -> properties.get().getUserId() != null && properties.get().getCustomProperties().getAll().containsKey("level"));
        UserProperties read = properties.get();
        assertEquals("user-1", read.getUserId());
        assertEquals(7, read.getCustomProperties().getAll().get("level"));

        // Cleared so that the report lookups below see only the two events tracked here.
        XMediatorAdServer.reports.clear();
        EventTracker tracker = new EventTracker(ServiceLocator.INSTANCE.eventTrackingService());
        tracker.track(new AppEvent("level_end", Collections.singletonMap("level", 7)));
        tracker.track(new PurchaseEvent("gems", 1.99, "USD"));
        // Only the purchase report is awaited, and the app_event lookup that follows expects that
        // report to be there by then.
        waitFor(() -> reports("purchase").size() == 1);
        assertEquals("level_end", reports("app_event").get(0).get("name"));
        assertEquals(1.99, reports("purchase").get(0).get("price"));
    }

    @Test
    public void consentIsGatheredAndThePrivacyFormUpdatesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XMediatorToggles.INSTANCE.setCMPEnabled(true);
        CmpConfig.setBridge(new ConsentPlatform());
        CMPProviderService service = new CMPProviderService(CmpConfig.INSTANCE, ServiceLocator.INSTANCE.getConsentDataSource().getValue(),
                ServiceLocator.INSTANCE.getCmpStorage(), ServiceLocator.INSTANCE.getCmpPolicy());
        List<String> heard = new ArrayList<>();
        service.addListener(new CMPProviderService.Listener() {
            public void onConsentResult(@NotNull CMPConsentResult result) { heard.add(result.toString()); }
            public void onConsentFormShown() { heard.add("shown"); }
            public void onError(@NotNull CMPError error) { heard.add(error.toString()); }
        });

        // The debug settings name EEA, so a consent dialog is expected, and the positive answer
        // should yield a Gathered result that allows ads.
        service.gatherConsent(activity, true, new CMPDebugSettings("EEA", Collections.emptyList()));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> heard.size() == 2);
        // The form-shown entry comes first and the consent result second, giving exactly two heard
        // entries.
        assertEquals("[shown, CMPConsentResult(status=" + CMPConsentResult.Status.Gathered.INSTANCE + ", canRequestAds=true)]", heard.toString());
        assertTrue(ServiceLocator.INSTANCE.getCmpStorage().getCurrent().isCMPAutomationEnabled());
        assertTrue(service.isPrivacyFormAvailable(activity));

        // Pre-filled with an error, so the assertNull below proves that the completion callback
        // ran with null.
        CMPError[] completed = {new CMPError.ShowPrivacyFormFailed("not completed")};
        service.showPrivacyForm(activity, e -> { completed[0] = e; return Unit.INSTANCE; });
        // Declining in the privacy form gives a PrivacyOptionsUpdated result with canRequestAds
        // false as the third heard entry.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> heard.size() == 3);
        assertNull(completed[0]);
        assertEquals("CMPConsentResult(status=" + CMPConsentResult.Status.PrivacyOptionsUpdated.INSTANCE + ", canRequestAds=false)", heard.get(2));

        // After reset and with no bridge, showPrivacyForm is expected to report provider-not-found
        // through the callback, and the test checks it without waiting.
        service.reset(activity);
        CmpConfig.setBridge(null);
        service.showPrivacyForm(activity, e -> { completed[0] = e; return Unit.INSTANCE; });
        assertEquals("Privacy form failed: CMP Provider not found.", String.valueOf(completed[0]));
    }

    @Test
    public void pluginDataReachesItsListenerUntilRemoved() throws Exception {
        PluginRegistry registry = new PluginRegistry();
        PluginsService plugins = new PluginsService(registry);
        Map<String, Object> data = new HashMap<>();
        data.put("campaign", "spring");
        // The one-element array lets the anonymous provider hand its change callback out to the
        // test.
        Function0<Unit>[] changed = new Function0[1];
        registry.register(new PluginDataProvider() {
            public String getPluginKey() { return "mmp"; }
            public Map<String, Object> getPluginData() { return data; }
            public void setOnPluginDataChanged(Function0<Unit> callback) { changed[0] = callback; }
        });
        assertNull(plugins.getData("unknown"));
        assertEquals(Collections.singletonMap("campaign", "spring"), plugins.getData("mmp"));

        List<String> heard = new ArrayList<>();
        // Setting the listener is expected to deliver the current data once, which becomes the
        // first heard entry.
        plugins.setOnDataChangedListener("mmp", (key, values) -> heard.add(key + values));
        waitFor(() -> heard.size() == 1);
        data.put("campaign", "summer");
        changed[0].invoke();
        waitFor(() -> heard.size() == 2);
        // After removal, a further change must not be heard. waitFor(() -> false) runs the whole
        // wait, so a late callback would still show up in the final list.
        plugins.removeOnDataChangedListener("mmp");
        changed[0].invoke();
        waitFor(() -> false);
        assertEquals("[mmp{campaign=spring}, mmp{campaign=summer}]", heard.toString());
    }
}
