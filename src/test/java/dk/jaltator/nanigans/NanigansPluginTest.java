/*
 * Tests for the Nanigans plugin that drive it through init, event and purchase tracking and the
 * activity's teardown, then read what it logged under the "Nanigans" tag. The activity comes from
 * AppStart and is destroyed at the end because the "onActivityCreate" and "onDestroy" lines follow
 * its lifecycle.
 */
package dk.jaltator.nanigans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
public class NanigansPluginTest
{
    static List<String> nanigans()
    {
        return ShadowLog.getLogsForTag("Nanigans").stream().map(i -> i.msg).collect(Collectors.toList());
    }

    static NanigansPlugin plugin() throws Exception
    {
        return (NanigansPlugin) PluginManager.instance().getPlugin(NanigansPlugin.class.getName());
    }

    @Test
    public void tracksEventsWithParametersFromJson() throws Exception
    {
        ActivityController<? extends Activity> main = AppStart.start(null);
        plugin().init("42", "token", true);
        plugin().trackEvent("purchase", "buy_lives", "{\"level\":3}");
        // The price 199 and quantity 2 are logged as floats, 199.0 and 2.0, and the null last
        // argument prints as "null".
        plugin().trackSingleProductPurchase("lives5", 199, 2, null);
        // Tearing the activity down is what produces "onDestroy appId=42", and only after an init
        // that succeeded.
        main.pause().stop().destroy();

        List<String> log = nanigans();
        assertTrue(log.contains("onActivityCreate appId=42 token=token debug=true"));
        assertTrue(log.contains("appId=42 trackNanigansEvent PURCHASE buy_lives [level=3]"));
        assertTrue(log.contains("appId=42 trackPurchase value=199.0 sku=lives5 qty=2.0 null"));
        assertTrue(log.contains("onDestroy appId=42"));
    }

    @Test
    public void unknownTypeIsUserBadJsonGivesNoParametersAndFailedInitSkipsTeardown() throws Exception
    {
        ActivityController<? extends Activity> main = AppStart.start(null);
        // The test expects "purchase" to map to PURCHASE but "Purchase" to map to USER, so the
        // type match is case sensitive; the text "not json" yields null parameters instead of an
        // exception.
        plugin().trackEvent("Purchase", "x", "not json");
        try
        {
            // "app" is not a number, so init throws NumberFormatException; the test swallows it
            // and then checks that teardown logs no onDestroy.
            plugin().init("app", "token", false);
        }
        catch (NumberFormatException expected)
        {
        }
        main.pause().stop().destroy();

        assertTrue(nanigans().stream().anyMatch(m -> m.endsWith("trackNanigansEvent USER x null")));
        assertFalse(nanigans().stream().anyMatch(m -> m.startsWith("onDestroy")));
    }
}
