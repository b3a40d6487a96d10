/*
 * Robolectric tests for the push plugin. Each test starts the app through AppStart, delivers
 * pushes or runs services through PushHost, and then checks two places: what reached Unity, read
 * from the "Unity" log tag, and what was posted, read from the shadow NotificationManager. The
 * three tests cover registration, a push while the main activity is paused, and a push while it
 * runs. Every test begins from a fresh plugin manager because AppStart.start clears its singleton
 * and the current activity.
 */
package dk.jaltator.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import dk.jaltator.player.AppStart;
import dk.jaltator.player.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GCMPluginTest
{
    static List<String> unity()
    {
        // The app logs each call into Unity under the "Unity" tag, so keeping only the message
        // text lets tests compare whole strings such as the GCMManager calls below.
        return ShadowLog.getLogsForTag("Unity").stream().map(i -> i.msg).collect(Collectors.toList());
    }

    @Test
    public void registerForPushGetsARegistrationIdFromTheManifestSender() throws Exception
    {
        AppStart.start(null);
        GCMPlugin gcm = (GCMPlugin) PluginManager.instance().getPlugin(GCMPlugin.class.getName());
        // Before registering, the id is the empty string, not null, so the startsWith check after
        // registration can only pass if registration set it.
        assertEquals("", gcm.getRegistrationId());

        gcm.registerForPush();
        // registerForPush only asks for a service to be started; runStartedServices idles the
        // looper and runs that service to the end, and without this call the id would still be
        // empty.
        PushHost.runStartedServices();

        assertTrue(gcm.getRegistrationId().startsWith("APA91"));
    }

    @Test
    public void pushInBackgroundPostsANotificationWhoseTapReachesUnityOnce() throws Exception
    {
        ActivityController<? extends Activity> main = AppStart.start(null);
        // Pausing puts the app in the background, which is the case where each push has to become
        // a notification rather than a Unity message.
        main.pause();
        PushHost.push("Lives refilled", "{\"lives\":5}");
        PushHost.push("Daily bonus", "{\"bonus\":1}");

        NotificationManager nm = (NotificationManager) main.get().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Two pushes give two notifications, so the second did not replace the first.
        assertEquals(2, posted.size());
        Notification bonus = posted.stream().filter(n -> "Daily bonus".equals(shadowOf(n).getContentText())).findFirst().get();

        // Each notification's tap carries its own payload.
        main.newIntent(shadowOf(bonus.contentIntent).getSavedIntent()).resume();
        // The extra pause and resume checks that the launch payload is not sent to Unity again on
        // a later resume; the count of exactly 1 below depends on it.
        main.pause().resume();
        assertEquals(1, unity().stream().filter(m -> m.equals(
                "UnitySendMessage GCMManager.remoteNotificationWasReceivedAtLaunch({\"bonus\":1})")).count());
    }

    @Test
    public void pushWhileRunningGoesToUnityInsteadOfANotification() throws Exception
    {
        ActivityController<? extends Activity> main = AppStart.start(null);
        PushHost.push("Lives refilled", "{\"lives\":5}");

        assertTrue(unity().contains("UnitySendMessage GCMManager.remoteNotificationWasReceived({\"lives\":5})"));
        NotificationManager nm = (NotificationManager) main.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // A size of zero on the shadow manager means the foreground push posted no notification at
        // all.
        assertEquals(0, shadowOf(nm).size());
    }
}
