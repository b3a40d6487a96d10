/*
 * Stand-in for the Unity engine's player class (the engine is not rebuilt here). It holds the
 * running activity and logs each message the Java side sends to a Unity game object.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
