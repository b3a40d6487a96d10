/*
 * Checks that the SupersonicAds plugin's interstitial and video callbacks reach Unity in order. It
 * calls the plugin's methods by name, as Unity does, and compares the exact list of "Unity"
 * messages that mention SupersonicAdsAndroidManager. The plugin the manager loads must also be the
 * same object that SupersonicAdsPlugin.instance() returns.
 */
package dk.jaltator.supersonicads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import dk.jaltator.player.AppStart;
import dk.jaltator.player.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SupersonicAdsPluginTest
{
    /** Unity reaches these methods through JNI, which ignores Java access. */
    static void call(Object plugin, String name, Object... args) throws Exception
    {
        // Matching is by name and parameter count only, so every declared overload with that count
        // is invoked, and a name with no match does nothing at all.
        for (Method m : plugin.getClass().getDeclaredMethods())
        {
            if (m.getName().equals(name) && m.getParameterCount() == args.length)
            {
                // setAccessible lets the call reach private methods.
                m.setAccessible(true);
                // Arguments go through reflection, so a type mismatch shows up as an
                // IllegalArgumentException at run time.
                m.invoke(plugin, args);
            }
        }
    }

    static List<String> messages()
    {
        // Keeping only this plugin's messages stops Unity messages from other plugins breaking the
        // exact list comparison below.
        return ShadowLog.getLogsForTag("Unity").stream().map(i -> i.msg)
                .filter(m -> m.contains("SupersonicAdsAndroidManager")).collect(Collectors.toList());
    }

    @Test
    public void interstitialAndRewardedVideoCallbacksReachUnity() throws Exception
    {
        AppStart.start(null);
        Object plugin = PluginManager.instance().getPlugin(SupersonicAdsPlugin.class.getName());
        assertSame(plugin, SupersonicAdsPlugin.instance());

        call(plugin, "initInterstitial", "appkey", "user1");
        call(plugin, "loadInterstitial");
        call(plugin, "showInterstitial");
        call(plugin, "initVideo", "appkey", "user1");
        call(plugin, "showVideo");

        // List equality checks order and count as well as content, so an extra, missing or
        // reordered callback fails the test; the numbers 2 and 10 are whatever the plugin passes.
        assertEquals(Arrays.asList(
                "UnitySendMessage SupersonicAdsAndroidManager.interstitialInitSuccess()",
                "UnitySendMessage SupersonicAdsAndroidManager.interstitialLoaded()",
                "UnitySendMessage SupersonicAdsAndroidManager.interstitialAdClosed()",
                "UnitySendMessage SupersonicAdsAndroidManager.videoInitSuccess(2)",
                "UnitySendMessage SupersonicAdsAndroidManager.videoCredited(10)",
                "UnitySendMessage SupersonicAdsAndroidManager.videoClosed()"), messages());
    }
}
