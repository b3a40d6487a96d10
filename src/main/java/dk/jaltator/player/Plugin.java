/*
 * Subclasses reach the game through two helpers: the Unity player's static current activity, and
 * UnitySendMessage, which names a game object and a method as strings.
 */
package dk.jaltator.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

/**
 * Base class of the plugins that PluginManager loads from the manifest. Each lifecycle hook is
 * called by PluginManager with the main activity's callback; they do nothing unless overridden.
 */
public class Plugin
{
    /**
     * The static field is read on each call, so this returns the activity that was set last, and
     * null after the player activity has cleared it.
     */
    public Activity getActivity()
    {
        return UnityPlayer.currentActivity;
    }

    /**
     * The message is a single string, so any structured data has to be encoded into it.
     */
    protected void UnitySendMessage(String gameObject, String method, String message)
    {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }

    protected void onCreate(Bundle savedInstanceState) {}
    protected void onNewIntent(Intent intent) {}
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {}
    protected void onStart() {}
    protected void onStop() {}
    protected void onDestroy() {}
    protected void onRestart() {}
    protected void onPause() {}
    protected void onResume() {}
    protected void onBackPressed() {}
    protected void onSaveInstanceState(Bundle savedInstanceState) {}
    protected void onRestoreInstanceState(Bundle savedInstanceState) {}
    protected void onConfigurationChanged(Configuration newConfig) {}
    protected void onWindowFocusChanged(boolean hasFocus) {}
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    /**
     * This hook returns nothing, so a plugin cannot mark a key as handled, and the activity
     * returns super's result.
     */
    protected void onKeyDown(int keyCode, KeyEvent event) {}
    protected void onKeyUp(int keyCode, KeyEvent event) {}
    protected void onTrimMemory(int level) {}
}
