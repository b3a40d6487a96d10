/*
 * Stand-in for the GCM client helper's registrar (the push service is not rebuilt here). It checks
 * that the manifest declares what GCM needs, keeps the registration id in preferences, and answers
 * a registration request as the push service would: with a REGISTRATION broadcast to the app,
 * carrying a new random id, or the error INVALID_SENDER when a sender id is missing or not numeric.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.security.SecureRandom;

public final class GCMRegistrar
{
    static final String TAG = "GCM";
    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private GCMRegistrar() {}

    public static void checkDevice(Context context)
    {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO)
        {
            throw new UnsupportedOperationException("Device must be at least API level 8");
        }
    }

    /** Throws IllegalStateException when the C2D_MESSAGE permission or a receiver for GCM's actions is missing. */
    public static void checkManifest(Context context)
    {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try
        {
            pm.getPermissionInfo(packageName + ".permission.C2D_MESSAGE", 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            throw new IllegalStateException("Application does not define permission " + e.getMessage());
        }
        for (String action : new String[] { ACTION_RECEIVE, ACTION_REGISTRATION })
        {
            Intent intent = new Intent(action).setPackage(packageName).addCategory(packageName);
            if (pm.queryBroadcastReceivers(intent, 0).isEmpty())
            {
                throw new IllegalStateException("No receiver allowed to receive " + action);
            }
        }
    }

    public static String getRegistrationId(Context context)
    {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).getString("regId", "");
    }

    static void setRegistrationId(Context context, String regId)
    {
        context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit().putString("regId", regId).commit();
    }

    public static void register(Context context, String... senderIds)
    {
        Log.i(TAG, "register senders=" + java.util.Arrays.toString(senderIds));
        Intent answer = new Intent(ACTION_REGISTRATION).setPackage(context.getPackageName()).addCategory(context.getPackageName());
        boolean valid = senderIds.length > 0;
        for (String senderId : senderIds)
        {
            valid &= senderId != null && senderId.matches("\\d+");
        }
        if (valid)
        {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder regId = new StringBuilder("APA91");
            for (byte b : bytes)
            {
                regId.append(String.format("%02x", b));
            }
            answer.putExtra("registration_id", regId.toString());
        }
        else
        {
            answer.putExtra("error", "INVALID_SENDER");
        }
        context.sendBroadcast(answer);
    }
}
