/*
 * Bridges a host player plugin to the UserVoice SDK. `init` stores a site and initializes the SDK
 * with no custom fields. Each `show` method rebuilds an SDK `Config` from that stored site plus
 * custom fields parsed from a flat JSON object, re-initializes the SDK, and launches one of its
 * screens. `init` must run first, because every later call builds its `Config` from the stored
 * site.
 */
package dk.jaltator.uservoice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.uservoice.uservoicesdk.Config;
import com.uservoice.uservoicesdk.UserVoice;
import com.uservoice.uservoicesdk.model.Attachment;

import dk.jaltator.player.Plugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserVoicePlugin extends Plugin {

    public static final String TAG = "dk.jaltator.uservoice.UserVoicePlugin";

    /**
     * Set by `init` and read on every re-initialization; it stays null until `init` runs.
     */
    private String site;

    public void init(String site) {
        this.site = site;

        HashMap<String, String> params = null;
        initWithParameters(params);
    }

    /**
     * Every `show` method calls this afresh, so each launch carries only the fields passed in its
     * own call; a null map sets no custom fields.
     */
    private void initWithParameters(HashMap<String, String> params) {
        Config config = new Config(this.site);

        if (params != null) {
            config.setCustomFields(params);
        }

        // Attach the app's shared preferences as a JSON file
        try {
            SharedPreferences prefs = this.getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
            Map<String, ?> all = prefs.getAll();
            JSONObject obj = new JSONObject(all);
            // The preferences map is serialized through `JSONObject`'s map constructor, turned
            // into bytes with the platform default charset, then base64-encoded. Any failure is
            // only logged, and the SDK still initializes without the attachment.
            config.addAttachment(new Attachment("settings.json", "application/json", Base64.encodeToString(obj.toString().getBytes(), Base64.DEFAULT)));
        }
        catch (Exception e) {
            Log.e(TAG, "Failed to serialize settings: " + e.toString());
        }

        UserVoice.init(config, this.getActivity());
    }

    /**
     * Values are read with `getString`, so a number such as 3 becomes "3". On a `JSONException`
     * the entries read so far are returned, which is an empty map for input that is not valid
     * JSON.
     */
    private HashMap<String, String> parametersFromJson(String const_json) {
        HashMap<String, String> ret = new HashMap<String, String>();

        try {
            JSONObject jObject = new JSONObject(const_json);
            Iterator<?> keys = jObject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jObject.getString(key);
                ret.put(key, value);
            }
        }
        catch (JSONException e) {
            Log.e(TAG, "Failed to parse parameters: " + e.toString());
        }

        return ret;
    }

    public void showPortalWithParameters(String const_json) {
        this.initWithParameters(this.parametersFromJson(const_json));

        UserVoice.launchUserVoice(getActivity());
    }

    public void showContactUsFormWithParameters(String const_json) {
        this.initWithParameters(this.parametersFromJson(const_json));

        UserVoice.launchContactUs(getActivity());
    }

    public void showNewIdeaFormWithParameters(String const_json) {
        this.initWithParameters(this.parametersFromJson(const_json));

        UserVoice.launchPostIdea(getActivity());
    }

    /**
     * The `show` methods differ only in which SDK screen they launch after re-initializing.
     */
    public void showForumWithParameters(String const_json) {
        this.initWithParameters(this.parametersFromJson(const_json));

        UserVoice.launchForum(getActivity());
    }

}
