package examples;

import static org.robolectric.Shadows.shadowOf;

import adserver.XMediatorAdServer;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import cmp.ConsentPlatform;
import com.drabenex.xmediator.core.api.EventTracker;
import com.drabenex.xmediator.core.api.UserPropertiesService;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings;
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.domain.cmp.CMPConsentResult;
import com.drabenex.xmediator.core.domain.cmp.CMPError;
import com.drabenex.xmediator.core.domain.cmp.CMPProviderService;
import com.unity3d.player.UnityPlayer;
import com.weldedor.android.xmediator.core.internal.CmpConfig;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import dk.jaltator.player.AppStart;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the Unity C# side of XMediator's consent, user properties and event tracking: sets and reads
 * back user properties, tracks an app event and a purchase (the ad server stand-in receives them),
 * gathers consent and shows the privacy form through the CMP stand-in, and reads the consent
 * information back. Run: mvn test -Dtest=XMediatorConsentExample
 */
@RunWith(RobolectricTestRunner.class)
public class XMediatorConsentExample {
    static final String APP_KEY = "consent-demo-key";

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** The user looks at the CMP's form on screen and taps one of its buttons. */
    static void answerForm(int button) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = form.findViewById(android.R.id.message);
        System.out.println("CMP FORM \"" + message.getText() + "\" -> taps \"" + form.getButton(button).getText() + "\"");
        form.getButton(button).performClick();
    }

    @Test
    public void run() throws Exception {
        AppStart.start(null);
        Activity activity = UnityPlayer.currentActivity;
        // The publisher's app on the ad server, with the CMP feature switched on.
        XMediatorAdServer.register(new XMediatorAdServer.App(APP_KEY, Collections.emptyList(), Collections.emptyMap(),
                Collections.singletonList("cmp"), Collections.emptyMap(), true));
        // XMediatorAds.startWith calls exactly this (XMediatorAds comes into the build with BannerAds, issue 12).
        boolean[] started = new boolean[1];
        ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, APP_KEY, new InitSettings(true, false),
                r -> { started[0] = true; System.out.println("INIT " + r); return Unit.INSTANCE; }, n -> Unit.INSTANCE);
        waitFor(() -> started[0]);
        // The app hands the SDK its consent management platform.
        CmpConfig.setBridge(new ConsentPlatform());

        // XMediatorAds.UserProperties, .eventTracker and .CMPProvider as XMediatorAds builds them.
        UserPropertiesService userProperties = new UserPropertiesService(ServiceLocator.INSTANCE.getPropertiesStore());
        EventTracker eventTracker = new EventTracker(ServiceLocator.INSTANCE.eventTrackingService());
        CMPProviderService cmp = new CMPProviderService(CmpConfig.INSTANCE, ServiceLocator.INSTANCE.getConsentDataSource().getValue(),
                ServiceLocator.INSTANCE.getCmpStorage(), ServiceLocator.INSTANCE.getCmpPolicy());

        // User properties: each setter stores in the background; get reads them back.
        userProperties.setUserId("player-42");
        userProperties.setInstallDate(new java.util.Date(1700000000000L));
        userProperties.setCustomProperty("level", 7);
        userProperties.setCustomProperty("vip", true);
        userProperties.setCustomProperty("coins", 125000L);
        userProperties.setCustomProperty("skill", 0.82);
        userProperties.setCustomProperty("league", "gold");
        userProperties.setCustomProperty("boosters", new HashSet<>(Arrays.asList("hammer", "bomb")));
        userProperties.setPurchaseSummary(new InAppPurchaseSummary(3, 14.97, "USD"));
        waitFor(() -> userProperties.get().getPurchaseSummary() != null && userProperties.get().getCustomProperties().getAll().size() == 6);
        System.out.println("USER PROPERTIES " + userProperties.get());
        userProperties.removeCustomProperty("never-set");
        userProperties.removeCustomProperty("skill");
        waitFor(() -> userProperties.get().getCustomProperties().getAll().size() == 5);
        System.out.println("AFTER removing never-set and skill " + userProperties.get().getCustomProperties());

        // Events.
        eventTracker.track(new AppEvent("level_completed", Collections.singletonMap("level", 7)));
        eventTracker.track(new PurchaseEvent("gem_pack_small", 4.99, "USD"));

        // Consent: the CMP asks (the debug geography puts the user in the EEA), then the privacy form changes the answer.
        AtomicInteger results = new AtomicInteger();
        cmp.addListener(new CMPProviderService.Listener() {
            public void onConsentResult(@NotNull CMPConsentResult result) {
                System.out.println("CMP onConsentResult " + result.getStatus().getClass().getSimpleName() + ", canRequestAds=" + result.getCanRequestAds());
                results.incrementAndGet();
            }
            public void onConsentFormShown() { System.out.println("CMP onConsentFormShown"); }
            public void onError(@NotNull CMPError error) { System.out.println("CMP onError " + error); }
        });
        cmp.gatherConsent(activity, true, new CMPDebugSettings("EEA", Collections.singletonList("TEST-DEVICE")));
        answerForm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> results.get() == 1);
        System.out.println("CMP isPrivacyFormAvailable=" + cmp.isPrivacyFormAvailable(activity));
        cmp.showPrivacyForm(activity, error -> { System.out.println("CMP showPrivacyForm completed, error=" + error); return Unit.INSTANCE; });
        answerForm(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> results.get() == 2);
        // XMediatorAds.consentInformation reads this.
        System.out.println("CONSENT INFORMATION " + ServiceLocator.INSTANCE.getCmpStorage().getCurrent());

        waitFor(() -> false);
        Object lastProperties = null;
        int propertyReports = 0;
        for (Map<String, Object> report : XMediatorAdServer.reports) {
            Object event = report.get("event");
            if ("app_event".equals(event)) System.out.println("SERVER got app_event " + report.get("name") + " " + report.get("properties"));
            if ("purchase".equals(event)) System.out.println("SERVER got purchase " + report.get("product_id") + " " + report.get("price") + " " + report.get("currency"));
            if ("api_call".equals(event) && String.valueOf(report.get("value")).startsWith("UserProperties")) {
                propertyReports++;
                lastProperties = report.get("value");
            }
        }
        System.out.println("SERVER got " + propertyReports + " user properties reports, the last: " + lastProperties);
    }
}
