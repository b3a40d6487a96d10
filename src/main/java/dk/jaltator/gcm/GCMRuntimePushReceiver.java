/*
 * Handles GCM broadcasts while GCMPlugin is resumed. A plain data message has its payload, or
 * "{}", passed to the plugin's remoteNotificationWasReceived and is then aborted.
 */
package dk.jaltator.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import dk.jaltator.player.PluginManager;

public class GCMRuntimePushReceiver extends BroadcastReceiver {

    private static final String TAG = "dk.jaltator.gcm.GCMRuntimePushReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Received push message while running");
        }

        if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
            // Only a message without message_type is handled; GCM sets this extra for special
            // messages such as "deleted_messages", and those pass on untouched.
            String messageType = intent.getStringExtra("message_type");
            if (messageType == null) {
                String payload = "{}";
                if (intent.hasExtra("payload")) {
                    payload = intent.getStringExtra("payload");
                }
                // The plugin is looked up under its class name and cast to GCMPlugin.
                GCMPlugin plugin = (GCMPlugin)PluginManager.instance().getPlugin(GCMPlugin.class.getName());
                plugin.remoteNotificationWasReceived(payload);
                // Keep the background service from also posting a notification
                abortBroadcast();
            }
        }

    }

}
