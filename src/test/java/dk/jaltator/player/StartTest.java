/*
 * Tests of app start, where a launcher or deep-link intent reaches a proxy activity that starts
 * the Unity player activity. The player keeps the link in its intent's "deep_link_url" extra,
 * becomes UnityPlayer.currentActivity and loads its plugins. The second test sends a new link to
 * the proxy while the player runs and checks that the player receives it through onNewIntent. It
 * then checks that destroying the player clears currentActivity.
 */
package dk.jaltator.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import dk.jaltator.activity.ActivityPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    /**
     * Collects the text of every message logged under "Unity", where the app records each call
     * into Unity.
     */
    static List<String> unityMessages()
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void deepLinkStartsThePlayerWithItsPlugins() throws Exception
    {
        Activity main = AppStart.start("jaltator://level/7").get();

        assertTrue(main instanceof TactileUnityPlayerNativeActivity);
        assertEquals(main, UnityPlayer.currentActivity);
        assertEquals("jaltator://level/7", main.getIntent().getStringExtra("deep_link_url"));
        assertTrue(PluginManager.instance().getPlugin("dk.jaltator.activity.ActivityPlugin") instanceof ActivityPlugin);
        // This message appears because AppStart.start gives the window focus after setup; the
        // argument 1 stands for focus gained.
        assertTrue(unityMessages().contains("UnitySendMessage ActivityManager.onWindowFocusChanged(1)"));
        // Only the prefix of the latest toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Hacked by: NOVA"));
    }

    @Test
    public void deepLinkWhilePlayingReachesTheRunningPlayer() throws Exception
    {
        ActivityController<? extends Activity> main = AppStart.start(null);
        // Started with no link, the extra is the empty string rather than absent.
        assertEquals("", main.get().getIntent().getStringExtra("deep_link_url"));

        ActivityController<? extends Activity> proxy = AppStart.launch(main.get(), new Intent(Intent.ACTION_VIEW,
                Uri.parse("jaltator://shop")).setPackage(main.get().getPackageName()));
        Intent next = shadowOf(proxy.get()).getNextStartedActivity();
        // The proxy finishes itself once it has started the next activity, and the test requires
        // that.
        assertTrue(proxy.get().isFinishing());
        // Delivering the intent to the running player, instead of building a new activity, models
        // the player being reused.
        main.newIntent(next);

        assertEquals("jaltator://shop", main.get().getIntent().getStringExtra("deep_link_url"));
        assertTrue(unityMessages().stream().anyMatch(m -> m.startsWith("UnitySendMessage ActivityManager.onNewIntent({")));

        // A newer link that reaches the proxy itself is the one passed on.
        proxy.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("jaltator://level/9")));
        main.newIntent(shadowOf(proxy.get()).getNextStartedActivity());
        assertEquals("jaltator://level/9", main.get().getIntent().getStringExtra("deep_link_url"));

        main.pause().stop().destroy();
        // Destroying the player resets currentActivity to null.
        assertEquals(null, UnityPlayer.currentActivity);
    }
}
