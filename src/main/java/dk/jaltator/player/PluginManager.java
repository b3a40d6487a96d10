/*
 * Discovers plugin classes listed in the app manifest's meta-data, creates one instance of each,
 * and forwards every Activity lifecycle, input and memory callback to all of them. The singleton
 * from instance() holds the map of loaded plugins as its only state. onCreate must run first,
 * since it fills the map before dispatching. Every later callback just loops over the map, so
 * calls made before onCreate reach no plugin. Discovery keeps the meta-data keys whose String
 * value matches "TactilePlayerPlugin", and each key is treated as a class name.
 */
package dk.jaltator.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PluginManager 
{
    private final static String TAG = "dk.jaltator.player.PluginManager";

    /**
     * Created on the first call to instance() and reused afterwards.
     */
    static private PluginManager _instance = null;

    /**
     * Keyed by the class name taken from the meta-data key; as a HashMap it dispatches in an
     * unspecified order, not manifest order.
     */
    private HashMap<String, Plugin> plugins = new HashMap<String, Plugin>();

    public static PluginManager instance()
    {
        if (_instance == null)
        {
            _instance = new PluginManager();
        }

        return _instance;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        Log.d(TAG, "onCreate");
        // Loading comes before the loop so new plugins get this same onCreate; a second onCreate
        // skips classes already loaded but calls onCreate again on every plugin in the map.
        LoadPlugins();

        // There is no try/catch around the call, so an exception thrown by one plugin propagates
        // and the remaining plugins miss the callback.
        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onCreate(savedInstanceState);
        }
    }

    protected void onNewIntent(Intent intent)
    {
        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(TAG, "onActivityResult");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onStart()
    {
        Log.d(TAG, "onStart");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onStart();
        }
    }

    public void onStop()
    {
        Log.d(TAG, "onStop");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onStop();
        }
    }

    public void onDestroy()
    {
        Log.d(TAG, "onDestroy");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onDestroy();
        }
    }

    public void onRestart()
    {   
        Log.d(TAG, "onRestart");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onRestart();
        }
    }

    public void onPause()
    {
        Log.d(TAG, "onPause");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onPause();
        }
    }

    public void onResume()
    {
        Log.d(TAG, "onResume");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onResume();
        }
    }

    public void onBackPressed()
    {
        Log.d(TAG, "onBackPressed");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onBackPressed();
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        Log.d(TAG, "onSaveInstanceState");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onSaveInstanceState(savedInstanceState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        Log.d(TAG, "onRestoreInstanceState");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        Log.d(TAG, "onConfigurationChanged");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onConfigurationChanged(newConfig);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus)
    {
        Log.d(TAG, "onWindowFocusChanged");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onWindowFocusChanged(hasFocus);
        }
    }

    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        Log.d(TAG, "onRequestPermissionsResult");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Any result a plugin produces is dropped because this method returns void, so the caller
     * cannot learn whether a plugin handled the key.
     */
    public void onKeyDown(int keyCode, KeyEvent event)
    {
        Log.d(TAG, "onKeyDown");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onKeyDown(keyCode, event);
        }
    }

    public void onKeyUp(int keyCode, KeyEvent event)
    {
        Log.d(TAG, "onKeyUp");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onKeyUp(keyCode, event);
        }
    }

    public void onTrimMemory(int level)
    {
        Log.d(TAG, "onTrimMemory");

        for (HashMap.Entry<String, Plugin> pair : plugins.entrySet()) 
        {
            pair.getValue().onTrimMemory(level);
        }
    }

    /**
     * Fetches the plugin by the specified name.
     * @param pluginName        - the name of the plugin
     * @return                  - the Plugin Object or null
     */
    public Plugin getPlugin(String pluginName)
    {
        // Returns null for a name never loaded, including any call made before onCreate.
        return plugins.get(pluginName);
    }

    private Activity getActivity()
    {
        // Can be null if Unity has not set its current activity; getPluginClasses then throws
        // inside its try and returns an empty list.
        return UnityPlayer.currentActivity;
    }

    /**
     * Collects the meta-data keys whose value is a String equal to metaDataValue ignoring case;
     * for example, key "a.b.MyPlugin" with value "tactileplayerplugin" is returned.
     */
    private List<String> getPluginClasses(String metaDataValue)
    {
        List<String> classes = new ArrayList<String>();

        try
        {
            // GET_META_DATA is required, or metaData is left empty and no plugins are found.
            ApplicationInfo ai = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // With no meta-data in the manifest, metaData is null; the resulting exception is
            // caught below and an empty list is returned.
            for (String key : aBundle.keySet())
            {
                try 
                { 
                    Object value = aBundle.get(key);
                    // Integer or boolean values are skipped, and a failure on one entry is
                    // swallowed so the remaining keys are still checked.
                    if (value instanceof String && ((String)value).equalsIgnoreCase(metaDataValue)) 
                    { 
                        classes.add(key);
                    } 
                } 
                catch (Exception e) 
                { 
                }                   
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to get plugin classes for meta data value: " + metaDataValue);
        }

        // Never null; it is empty when lookup fails.
        return classes;
    }

    private void LoadPlugins()
    {
        List<String> enabledPlugins = getPluginClasses("TactilePlayerPlugin");
        // Declared outside the loop so the catch can log the class that was being loaded when the
        // failure happened.
        String pluginName = "";

        for (String pluginClass : enabledPlugins)
        {
            try
            {
                pluginName = pluginClass;

                // Keys in one bundle are unique, so this only fires when LoadPlugins runs again
                // and finds a class already in the map.
                if (plugins.containsKey(pluginName))
                {
                    Log.w(TAG, "Tactile Player Plugin named " + pluginName + " included twice - skipping");
                    continue;
                }

                Log.d(TAG, "Loading Tactile Player Plugin class: " + pluginName);

                // A class that cannot be found throws ClassNotFoundException, which is logged by
                // the catch at the end of the loop.
                Class c = Class.forName(pluginClass);
                if (c != null)
                {
                    // Only a public constructor with no arguments qualifies; otherwise
                    // NoSuchMethodException reaches the catch.
                    Constructor ctor = c.getConstructor();
                    if (ctor != null)
                    {
                        // The instance is created before the type check, so a class that is not a
                        // Plugin still runs its constructor before being discarded.
                        Object obj = ctor.newInstance();
                        if (obj instanceof Plugin)
                        {
                            Plugin plugin = (Plugin)obj;
                            plugins.put(pluginName, plugin);
                            Log.i(TAG, "Loaded Tactile Player Plugin: " + pluginName + ".");
                        }
                        else
                        {
                            Log.e(TAG, "Failed to load Tactile Player Plugin: " + pluginName + ". Class instance did not inherit from dk.jaltator.player.Plugin!");
                        }
                    }
                    else
                    {
                        Log.e(TAG, "Failed to load Tactile Player Plugin: " + pluginName + ". Class instance did not have a default constructor!");
                    }
                }
                else
                {
                    Log.e(TAG, "Failed to load Tactile Player Plugin: " + pluginName + ". Could get class for plugin name!");
                }
            }
            catch(Exception exp)
            {
                // Each class has its own try, so one failure is logged and the loop moves on to
                // the next class.
                Log.e(TAG, "Failed to load plugin: " + pluginName + ". Exception: " + exp);
            }
        }
    }
}
