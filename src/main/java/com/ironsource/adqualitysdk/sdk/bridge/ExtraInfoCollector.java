/*
 * Static helpers that write device and app fields into a report's JSON. collect runs on each
 * activity start: it records the activity's class name and registers the battery receiver once.
 * handleIntent sets batteryLevel from a battery intent. Until these run, addOptionalInfo writes no
 * activity key and a battery of -1.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and app facts that go into a report: locale, app version, OS and build, screen, network, memory,
 * and the battery level its receiver (BatteryReceiver) last heard.
 */
public final class ExtraInfoCollector {
    /**
     * -1 until a battery intent is handled; also the value stored when an intent has no level
     * extra.
     */
    private static int batteryLevel = -1;
    private static String lastActivity;
    /**
     * The null check runs under the class lock in collect, so only one receiver is registered per
     * process.
     */
    private static BatteryReceiver batteryReceiver;

    // Each activity start: the activity noted; the battery receiver registered once.
    public static synchronized void collect(Activity activity) {
        lastActivity = activity.getClass().getName();
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver();
            // Registered on the application context, so the receiver is not bound to this
            // activity's lifetime.
            activity.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    public static void handleIntent(Intent intent) {
        // Stores the raw level extra, which is measured against the intent's EXTRA_SCALE and is
        // not always a percentage.
        batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    public static String getDefaultInfo() {
        // The locale's toString form, for example en_US.
        return Locale.getDefault().toString();
    }

    public static String getContextInfo(Context context) {
        return context.getPackageName();
    }

    public static void addAppInfo(Context context, JSONObject json) throws JSONException {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be null, and JSONObject.put with a null value removes the key
            // instead of storing it.
            json.put("appVersion", info.versionName);
        } catch (Exception e) {
            // Any lookup failure writes an empty version, so the key is still present.
            json.put("appVersion", "");
        }
    }

    public static void addOptionalInfo(Context context, JSONObject json, boolean extended) throws JSONException {
        // Without extended, neither the activity nor the battery field is written.
        if (extended) {
            // Before the first collect lastActivity is null, so put leaves the key out.
            json.put("activity", lastActivity);
            json.put("battery", batteryLevel);
        }
    }

    public static void addSystemInfo(JSONObject json) throws JSONException {
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("apiLevel", Build.VERSION.SDK_INT);
    }

    public static void addBuildInfo(JSONObject json) throws JSONException {
        json.put("device", Build.DEVICE);
        json.put("brand", Build.BRAND);
    }

    public static void addScreenInfo(Context context, JSONObject json) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("screenWidth", metrics.widthPixels);
        json.put("screenHeight", metrics.heightPixels);
        // density is the scale factor: a 320 dpi screen gives 320 / 160 = 2.0.
        json.put("density", metrics.density);
    }

    public static void addNetworkInfo(Context context, JSONObject json) throws JSONException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        // An empty string when there is no active network or it is not connected; otherwise the
        // type name, such as WIFI or MOBILE.
        json.put("connection", network != null && network.isConnected() ? network.getTypeName() : "");
    }

    public static void addRuntimeInfo(JSONObject json) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        // freeMemory counts free space within the heap allocated so far, not within maxMemory.
        json.put("freeMemory", runtime.freeMemory());
        json.put("maxMemory", runtime.maxMemory());
    }
}
