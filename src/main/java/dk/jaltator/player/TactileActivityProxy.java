package dk.jaltator.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Trampoline activity that turns an incoming intent into a launch of
 * TactileUnityPlayerNativeActivity, passing along any deeplink, and then finishes itself.
 */
public class TactileActivityProxy extends Activity
{
    protected static final String TAG = "dk.jaltator.player.TactileActivityProxy";

    static {
        // Runs once when the class is first loaded, before any instance method. The native library
        // is therefore present whenever the main activity is started through this proxy.
        System.loadLibrary("bfmod");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        launchMainActivity();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        Log.i(TAG, "onNewIntent");
        launchMainActivity();
    }

    private void launchMainActivity()
    {
        // Reads from getIntent(): the intent the activity was created with, or the newer one that
        // onNewIntent set.
        String deeplink = GetDeeplink(getIntent());

        // Create new intent for main activity.
        Intent launchNextIntent = new Intent(TactileActivityProxy.this, TactileUnityPlayerNativeActivity.class);
        launchNextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchNextIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchNextIntent.setAction(Intent.ACTION_MAIN);
        launchNextIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Copies every extra from the incoming intent. The deeplink extra set below is applied
        // after this, so it overwrites any value copied here.
        launchNextIntent.putExtras(getIntent());

        // A non-null currentActivity means the Unity activity exists. The deeplink then goes into
        // that activity's own intent, where it can be read after resuming, rather than into the
        // new intent.
        if (UnityPlayer.currentActivity != null)
        {
            // If the main activity is already running add it into the main activity's existing intent.
            Log.i(TAG, "activity already running, resuming activity");
            SetDeeplink(UnityPlayer.currentActivity.getIntent(), deeplink);
        }
        else
        {
            // If the main activity is not already running create a new intent and launch in a new task.
            Log.i(TAG, "activity not running, starting new activity in new task");
            launchNextIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            SetDeeplink(launchNextIntent, deeplink);
        }

        startActivity(launchNextIntent);
        // The proxy never stays on the back stack, whichever branch was taken.
        finish();
    }

    /**
     * Helper method to insert the deeplink into the combined intent.
     * @param intent            - the intent to use for insertion.
     * @param deeplink          - the deeplink to insert.
     */
    private void SetDeeplink(Intent intent, String deeplink)
    {
        intent.putExtra("deep_link_url", deeplink);
    }

    /**
     * Obtain a deeplink url from the combined intent.
     * @param intent            - the intent to read the deeplink from.
     * @return                  - the deeplink or an empty string.
     */
    private String GetDeeplink(Intent intent)
    {
        // Only ACTION_VIEW intents with data produce a deeplink. Every other intent yields "", so
        // the extra is always set, though possibly empty.
        String deeplink = "";
        if (Intent.ACTION_VIEW.equals(intent.getAction()))
        {
            Uri data = intent.getData();
            if (data != null)
            {
                deeplink = data.toString();
            }
        }
        return deeplink;
    }
}
