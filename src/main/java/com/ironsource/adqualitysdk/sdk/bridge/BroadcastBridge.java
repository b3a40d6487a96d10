/*
 * Static pass-through helpers that give the scripts the process-wide BroadcastDispatcher: fetch
 * the singleton for a context, then register or unregister a receiver on it. None of the helpers
 * checks its arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * The scripts' way to the SDK's in-process broadcasts: the registry is the BroadcastDispatcher.
 */
final class BroadcastBridge {
    private BroadcastBridge() {
    }

    static BroadcastDispatcher createInstance(Context context) {
        return BroadcastDispatcher.getInstance(context);
    }

    static void registerReceiver(BroadcastDispatcher dispatcher, BroadcastReceiver receiver, IntentFilter filter) {
        dispatcher.registerReceiver(receiver, filter);
    }

    static void unregisterReceiver(BroadcastDispatcher dispatcher, BroadcastReceiver receiver) {
        dispatcher.unregisterReceiver(receiver);
    }
}
