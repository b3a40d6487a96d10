/*
 * Most callbacks run super first and then forward to the PluginManager singleton, while onDestroy,
 * onBackPressed and the key events call the plugins first. The static current-activity field is
 * set in onCreate. It is cleared in onDestroy only while it still points to this instance, so the
 * value set by a newer activity survives.
 */
package dk.jaltator.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

import QUADETOR.custom.Message;

/**
 * The player activity: it is the Unity player's current activity and forwards every lifecycle
 * callback to the plugins through PluginManager.
 */
public class TactilePlayerActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before the plugins load: PluginManager reads the manifest through it.
        UnityPlayer.currentActivity = this;
        Message.Start(this);
        PluginManager.instance().onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // TactileActivityProxy puts the deep link into the running activity's intent before it
        // sends the new one, so carry it over.
        if (!intent.hasExtra("deep_link_url") && getIntent().hasExtra("deep_link_url"))
        {
            intent.putExtra("deep_link_url", getIntent().getStringExtra("deep_link_url"));
        }
        // After setIntent, later getIntent calls see this intent instead of the one that started
        // the activity.
        setIntent(intent);
        PluginManager.instance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        PluginManager.instance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        PluginManager.instance().onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        PluginManager.instance().onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Plugins are torn down while this activity is still the current one and before
        // super.onDestroy runs.
        PluginManager.instance().onDestroy();
        // TactileActivityProxy takes a non-null current activity to mean the player is running.
        if (UnityPlayer.currentActivity == this)
        {
            UnityPlayer.currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        PluginManager.instance().onRestart();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        PluginManager.instance().onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        PluginManager.instance().onResume();
    }

    @Override
    public void onBackPressed()
    {
        // Plugins see the back press before super, whose default handling finishes the activity.
        PluginManager.instance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Plugins write their state after super has saved the views' state into the same bundle.
        PluginManager.instance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        PluginManager.instance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        PluginManager.instance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        PluginManager.instance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PluginManager.instance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Anything the plugin call yields is ignored, so the return value always comes from super
        // and plugins cannot consume the key.
        PluginManager.instance().onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        PluginManager.instance().onKeyUp(keyCode, event);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        PluginManager.instance().onTrimMemory(level);
    }
}
