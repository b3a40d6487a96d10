/*
 * Turns GCM push messages that reach the background service into status-bar notifications that
 * reopen TactilePlayerActivity. The framework asks getSenderIds for the sender id, which is read
 * from manifest metadata through Utils. onMessage takes the "alert" text and an optional "payload"
 * and passes both to generateNotification. That method builds a PendingIntent carrying the payload
 * and posts the notification. A counter in this class's private SharedPreferences serves as both
 * the notification id and the PendingIntent request code, and it is advanced after each post. The
 * nested Receiver routes GCM broadcasts to this service by its class name.
 */
package dk.jaltator.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMBroadcastReceiver;

import dk.jaltator.player.TactilePlayerActivity;

public class GCMIntentService extends GCMBaseIntentService {

    private static final String TAG = "dk.jaltator.gcm.GCMIntentService";

    @Override
    protected String[] getSenderIds(Context context) {
        // GCMBaseIntentService expects an array, so the single manifest sender id is wrapped; the
        // element is null if the package lookup in Utils failed.
        String[] ids = {Utils.getSenderId(context)};
        return ids;
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        // Only logs; the registration id is not kept here, and GCMPlugin.getRegistrationId reads
        // it back from GCMRegistrar.
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Device registered: regId = " + registrationId);
        }
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Device unregistered: regId = " + registrationId);
        }
    }

    @Override
    protected void onMessage(Context context, Intent message) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Received push message in background");
        }

        // The "alert" extra becomes the notification text; getStringExtra yields null when the
        // message has no such key.
        String alert = message.getStringExtra("alert");
        String payload = null;
        // The payload stays null when absent, so no payload extra is added to the launch intent
        // and GCMPlugin.onResume falls back to "{}".
        if (message.hasExtra("payload")) {
            payload = message.getStringExtra("payload");
        }

        generateNotification(context, alert, payload);
    }

    @Override
    public void onError(Context context, String errorId) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Received error: " + errorId);
        }
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Received recoverable error: " + errorId);
        }
        // Delegating keeps the base class's decision on whether to retry.
        return super.onRecoverableError(context, errorId);
    }

    private static SharedPreferences getPreferences(Context context) {
        // The preferences file is named after the fully qualified class name, and the code here
        // uses it only for the notificationId counter.
        return context.getSharedPreferences(GCMIntentService.class.getName(), Context.MODE_PRIVATE);
    }

    /**
     * Resources are looked up by name: for package p, type "drawable" and name "app_icon_tactile"
     * this builds "p:drawable/app_icon_tactile". Resources.getIdentifier returns 0 when no such
     * resource exists.
     */
    private static int getIdentifier(Context context, String type, String name) {
        String packageName = context.getPackageName();
        Resources res = context.getResources();

        String resName = packageName + ":" + type + "/" + name;

        return res.getIdentifier(resName, null, null);
    }

    private static String getStringFromIdentifier(Context context, String name) {
        Resources res = context.getResources();
        int id = getIdentifier(context, "string", name);
        // If the name does not resolve, id is 0 and getString throws Resources.NotFoundException.
        return res.getString(id);
    }

    private static void generateNotification(Context context, String message, String payload) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        SharedPreferences prefs = getPreferences(context);

        Intent notificationIntent = new Intent(context, TactilePlayerActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This marker extra is how GCMPlugin.onResume tells a launch from a notification apart
        // from a normal start.
        notificationIntent.putExtra("LaunchedFromNotification", true);
        if (payload != null) {
            notificationIntent.putExtra("payload", payload);
        }
        // Using the counter as request code gives each notification its own PendingIntent. With
        // flags 0 and an equal intent and code, Android would return an existing PendingIntent,
        // and the older extras would remain.
        PendingIntent contentIntent = PendingIntent.getActivity(context, prefs.getInt("notificationId", 1), notificationIntent, 0);

        // DEFAULT_ALL turns on the default sound, vibration and lights, and auto-cancel removes
        // the notification when it is tapped.
        Notification notification = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(getStringFromIdentifier(context, "app_name"))
                .setContentText(message)
                .setSmallIcon(getIdentifier(context, "drawable", "notification_icon_small"))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getIdentifier(context, "drawable", "app_icon_tactile")))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();

        // Each notification gets its own id, persisted across runs
        int id = prefs.getInt("notificationId", 1);
        // This reads the same counter value used as the request code above. On a first run the
        // default 1 is posted and 2 is stored, so the next message posts id 2.
        mNotificationManager.notify(id, notification);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("notificationId", id + 1);
        // commit writes synchronously, so the advanced counter is on disk before the service
        // handles another message.
        editor.commit();
    }

    /**
     * Tells GCMBroadcastReceiver which service class should receive the GCM intents it gets.
     */
    public static class Receiver extends GCMBroadcastReceiver {

        @Override
        protected String getGCMIntentServiceClassName(Context context) {
            return "dk.jaltator.gcm.GCMIntentService";
        }

    }

}
