package dk.jaltator.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as the launcher would: the launcher activity (or the activity
 * that takes a deep link), then the activity it starts. Run it with
 * mvn test -Dtest=AppStart [-Ddeep.link=jaltator://...]; the app's log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    /** Starts the app from its launcher, or from the given deep link, and returns the main activity. */
    public static ActivityController<? extends Activity> start(String deepLink) throws Exception
    {
        ShadowLog.stream = System.out;
        // Each start begins with no running player and no loaded plugins.
        UnityPlayer.currentActivity = null;
        java.lang.reflect.Field instance = PluginManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);

        Context context = RuntimeEnvironment.getApplication();
        Intent intent = deepLink == null || deepLink.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.getPackageName());
        ActivityController<? extends Activity> proxy = launch(context, intent);
        Intent next = shadowOf(proxy.get()).getNextStartedActivity();
        // The system gives the window focus once the activity shows.
        return launch(context, next).windowFocusChanged(true);
    }

    /** Builds and resumes the activity that the system would pick for the intent. */
    public static ActivityController<? extends Activity> launch(Context context, Intent intent) throws Exception
    {
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        System.out.println("START " + name + " " + intent);
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void run() throws Exception
    {
        Activity main = start(System.getProperty("deep.link")).get();
        System.out.println("RUNNING " + main.getClass().getName() + " deep_link_url="
                + main.getIntent().getStringExtra("deep_link_url"));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
