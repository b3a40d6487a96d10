package examples;

import static org.robolectric.Shadows.shadowOf;

import adserver.XMediatorAdServer;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.unity3d.player.UnityPlayer;
import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.internal.BannerHandle;
import com.weldedor.android.xmediator.core.internal.BannerProvider;
import com.weldedor.android.xmediator.core.internal.ServiceLocator;
import com.weldedor.android.xmediator.unityproxy.banner.BannerAdsBackgroundListener;
import com.weldedor.android.xmediator.unityproxy.banner.UnityBannerAdsListener;
import dk.jaltator.player.AppStart;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the Unity C# side of XMediator's banners: starts the app and the SDK against the ad server
 * stand-in, creates a banner through BannerAdsProxy (called by class name, as C# does), loads it,
 * shows it at the bottom, moves it to the top, lets it refresh, clicks it, hides it, and loads a
 * placement the server does not know. Run: mvn test -Dtest=XMediatorBannerExample
 */
@RunWith(RobolectricTestRunner.class)
public class XMediatorBannerExample {
    static final String APP_KEY = "banner-demo-app";
    static final String PROXY = "com.weldedor.android.xmediator.unityproxy.banner.BannerAdsProxy";
    static final int PHONE = 0, TOP = 0, BOTTOM = 1;

    /** The app on the ad server: one banner placement served by the Loomit simulation. */
    public static void registerApp() {
        XMediatorAdServer.register(new XMediatorAdServer.App(APP_KEY,
                Collections.singletonList(new XMediatorAdServer.Placement("banner-main", "banner", Arrays.asList(
                        new XMediatorAdServer.Instance("ban-1", "loomit_simulation", 3.0,
                                Collections.singletonMap("load_time", 200))), true)),
                Collections.singletonMap("loomit_simulation", Collections.emptyMap()),
                Collections.emptyList(), Collections.emptyMap(), true));
    }

    /** Starts the SDK once per run, as XMediatorAds.startWith does, and waits for its answer. */
    public static void startSdk(Activity activity) {
        if (ServiceLocator.INSTANCE.isSdkInitialized()) return;
        registerApp();
        ServiceLocator.INSTANCE.getInitializerProvider().initialize(activity, APP_KEY, new InitSettings(true, false),
                r -> { System.out.println("INIT " + r); return Unit.INSTANCE; }, n -> Unit.INSTANCE);
        idle(Duration.ofSeconds(1));
    }

    public static void idle(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(2); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The C# side calls the proxy's statics by class and method name. */
    static void unity(String method, Object... args) throws Exception {
        for (Method m : Class.forName(PROXY).getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.invoke(null, args);
                return;
            }
        }
    }

    static final UnityBannerAdsListener PRINTING = new UnityBannerAdsListener() {
        public void onLoaded(String id, String result) { System.out.println("UNITY onLoaded " + id + " " + result); }
        public void onFailedToLoad(String id, InstanceErrorDto error, String result) { System.out.println("UNITY onFailedToLoad " + id + " " + error + " " + result); }
        public void onClicked(String id) { System.out.println("UNITY onClicked " + id); }
        public void onImpression(String id, String data) { System.out.println("UNITY onImpression " + id + " " + data); }
    };

    static void where(String step, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        boolean bottom = (params.gravity & android.view.Gravity.BOTTOM) == android.view.Gravity.BOTTOM;
        View parent = (View) view.getParent();
        Activity activity = UnityPlayer.currentActivity;
        System.out.println("BANNER " + step + ": in " + parent.getResources().getResourceEntryName(parent.getId()) + " of "
                + (view.getRootView() == activity.getWindow().getDecorView() ? activity.getClass().getSimpleName() : "another window") + ", " + (view.getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", gravity " + (bottom ? "bottom" : "top") + ", at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
    }

    @Test
    public void run() throws Exception {
        AppStart.start(null);
        Activity activity = UnityPlayer.currentActivity;
        startSdk(activity);
        Executor direct = Runnable::run;

        boolean proxy;
        try {
            Class.forName(PROXY);
            proxy = true;
        } catch (ClassNotFoundException e) {
            proxy = false;
        }
        BannerAds banners;
        if (proxy) {
            unity("addListener", PRINTING);
            unity("create", activity, "banner-main", PHONE, BOTTOM);
            banners = (BannerAds) Class.forName("com.weldedor.android.xmediator.core.api.XMediatorAds").getMethod("getBanner").invoke(null);
        } else {
            // BannerAdsProxy reaches the facade through XMediatorAds.banner, which is not in the build yet:
            // the facade is built as XMediatorAds.createBannerAds does, and placed as the proxy's create does.
            System.out.println("NOTE BannerAdsProxy is not in the build (XMediatorAds is excluded); using BannerAds as the proxy does");
            BannerHandle handle = new BannerHandle();
            banners = new BannerAds(handle, new BannerProvider(handle));
            banners.addListener(new BannerAdsBackgroundListener(PRINTING, direct));
            banners.create("banner-main", Banner.Size.Phone.INSTANCE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER | android.view.Gravity.BOTTOM);
            activity.addContentView(banners.getView("banner-main"), params);
            banners.getView("banner-main").setVisibility(View.GONE);
        }
        View view = banners.getView("banner-main");
        if (proxy) unity("load", "banner-main"); else banners.load("banner-main");
        idle(Duration.ofSeconds(1));
        where("after create and load", view);

        if (proxy) unity("show", "banner-main", BOTTOM); else view.setVisibility(View.VISIBLE);
        idle(Duration.ofSeconds(1));
        where("shown at the bottom", view);

        if (proxy) unity("setPosition", "banner-main", TOP); else {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = android.view.Gravity.CENTER | android.view.Gravity.TOP;
            view.requestLayout();
        }
        idle(Duration.ofSeconds(1));
        where("moved to the top", view);

        System.out.println("-- 30 s on screen: the banner refreshes");
        idle(Duration.ofSeconds(31));

        System.out.println("-- the player taps the banner");
        ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0).performClick();
        idle(Duration.ofMillis(200));

        if (proxy) unity("hide", "banner-main"); else view.setVisibility(View.GONE);
        idle(Duration.ofSeconds(1));
        where("hidden", view);

        System.out.println("-- a placement the ad server does not know");
        if (proxy) unity("create", activity, "banner-unknown", PHONE, TOP); else banners.create("banner-unknown", Banner.Size.Phone.INSTANCE);
        idle(Duration.ofSeconds(1));
    }
}
