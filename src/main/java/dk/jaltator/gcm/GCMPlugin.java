/*
 * Exposes GCM to the Unity side and forwards push payloads to the "GCMManager" object. onCreate
 * checks that the device and manifest support GCM. Between onResume and onPause a
 * GCMRuntimePushReceiver is registered, so pushes that arrive in the foreground reach Unity
 * directly. onResume also detects a launch from a notification posted by GCMIntentService and
 * forwards that notification's payload. The public methods read or start registration, clear
 * posted notifications, and send events to Unity.
 */
package dk.jaltator.gcm;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import dk.jaltator.player.Plugin;

public class GCMPlugin extends Plugin {
    private static final String TAG = "dk.jaltator.gcm.GCMPlugin";

    /**
     * The same receiver instance must be passed to both registerReceiver and unregisterReceiver,
     * so it is created once per plugin.
     */
    private BroadcastReceiver _onPushMessage = new GCMRuntimePushReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onCreate");
        }
        // Both GCMRegistrar checks throw when the device or the manifest cannot support GCM, so
        // problems show up at creation time.
        GCMRegistrar.checkDevice(getActivity());
        GCMRegistrar.checkManifest(getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onResume");
        }

        // Catch push messages while running, ahead of the background service
        IntentFilter filter = new IntentFilter("com.google.android.c2dm.intent.RECEIVE");
        filter.addCategory(getActivity().getPackageName());
        filter.setPriority(2);
        // The permission argument means only broadcasters holding the GCM send permission can
        // deliver to this receiver.
        getActivity().registerReceiver(_onPushMessage, filter, "com.google.android.c2dm.permission.SEND", null);

        Intent intent = getActivity().getIntent();
        // The activity keeps the same intent across resumes, so the marker is removed after
        // forwarding to keep the payload from being sent again. A notification launch without a
        // payload sends "{}".
        if (intent.hasExtra("LaunchedFromNotification")) {
            String payload = "{}";
            if (intent.hasExtra("payload")) {
                payload = intent.getStringExtra("payload");
            }
            remoteNotificationWasReceivedAtLaunch(payload);
            intent.removeExtra("LaunchedFromNotification");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onPause");
        }

        // This pairs with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(_onPushMessage);
    }

    public String getRegistrationId() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "getRegistrationId");
        }
        Activity context = getActivity();
        // GCMRegistrar returns an empty string when the device is not registered.
        return GCMRegistrar.getRegistrationId(context);
    }

    public void registerForPush() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "registerForPush");
        }
        Activity context = getActivity();
        // An empty id means no registration yet. register runs asynchronously, and its result
        // arrives in GCMIntentService.onRegistered.
        if (GCMRegistrar.getRegistrationId(context).equals("")) {
            String senderId = Utils.getSenderId(context);
            GCMRegistrar.register(context, senderId);
        } else {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "Already registered");
            }
        }
    }

    public void clearNotifications() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "clearNotifications");
        }
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, including those from
        // GCMIntentService; the stored id counter is left as it is.
        notificationManager.cancelAll();
    }

    public void remoteNotificationWasReceivedAtLaunch(String data) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "remoteNotificationWasReceivedAtLaunch");
        }
        UnitySendMessage("GCMManager", "remoteNotificationWasReceivedAtLaunch", data);
    }

    public void remoteNotificationWasReceived(String data) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "remoteNotificationWasReceived");
        }
        UnitySendMessage("GCMManager", "remoteNotificationWasReceived", data);
    }

}
