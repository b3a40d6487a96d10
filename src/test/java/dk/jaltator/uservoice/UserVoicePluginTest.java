/*
 * Checks that the UserVoice plugin launches its contact and forum screens with the site from init,
 * custom fields parsed from JSON, and the app's shared preferences attached as settings.json. The
 * test reads the launch lines the plugin logs under "UserVoice".
 */
package dk.jaltator.uservoice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import dk.jaltator.player.AppStart;
import dk.jaltator.player.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UserVoicePluginTest
{
    @Test
    public void showCallsLaunchWithCustomFieldsAndTheSettingsAttached() throws Exception
    {
        Activity main = AppStart.start(null).get();
        // Writes level=12 into the preferences file named after the package; it shows up as
        // {"level":12} in both attachments. commit() writes synchronously, so the value is stored
        // before the forms are shown.
        main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE).edit().putInt("level", 12).commit();
        UserVoicePlugin plugin = (UserVoicePlugin) PluginManager.instance().getPlugin(UserVoicePlugin.class.getName());

        plugin.init("help.example.com");
        plugin.showContactUsFormWithParameters("{\"player\":\"p1\"}");
        // Bad JSON still launches the forum, with empty customFields {} and the same attachment.
        plugin.showForumWithParameters("not json");

        List<String> log = ShadowLog.getLogsForTag("UserVoice").stream().map(i -> i.msg).collect(Collectors.toList());
        assertTrue(log.contains("launch contact us site=help.example.com customFields={player=p1} "
                + "attachments=[settings.json (application/json) {\"level\":12}]"));
        assertTrue(log.contains("launch forum site=help.example.com customFields={} "
                + "attachments=[settings.json (application/json) {\"level\":12}]"));
    }
}
