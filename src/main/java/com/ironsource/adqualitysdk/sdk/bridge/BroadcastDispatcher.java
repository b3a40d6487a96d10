/*
 * Keeps an in-process list of receiver and filter pairs. sendBroadcast queues one delivery per
 * matching pair and asks the main-looper MessageHandler for message 1, and deliverPending later
 * drains that queue and calls onReceive. The receivers list's monitor guards both lists, so
 * register, unregister and send may come from any thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's in-process broadcasts: receivers registered with a filter get each sent intent that matches, on the
 * main thread (MessageHandler's message 1 delivers what is pending).
 */
public final class BroadcastDispatcher {
    private static BroadcastDispatcher instance;

    private final Context context;
    private final MessageHandler handler;
    private final List<Object[]> receivers = new ArrayList<>();
    private final List<Object[]> pending = new ArrayList<>();

    private BroadcastDispatcher(Context context) {
        this.context = context;
        // Bound to the main looper, so the deliveries it triggers run on the main thread.
        this.handler = new MessageHandler(this, Looper.getMainLooper());
    }

    public static synchronized BroadcastDispatcher getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept; on later calls the context argument is
            // ignored.
            instance = new BroadcastDispatcher(context.getApplicationContext());
        }
        return instance;
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            // Duplicates are not checked: a receiver registered twice gets each matching intent
            // twice.
            receivers.add(new Object[]{receiver, filter});
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            // Walking backwards keeps removals from shifting entries not yet visited; every pair
            // holding the receiver goes.
            for (int i = receivers.size() - 1; i >= 0; i--) {
                if (receivers.get(i)[0] == receiver) {
                    receivers.remove(i);
                }
            }
        }
    }

    public final boolean sendBroadcast(Intent intent) {
        boolean matched = false;
        synchronized (receivers) {
            for (Object[] entry : receivers) {
                // A non-negative match result means the filter accepts the intent, so it is queued
                // once for this pair.
                if (((IntentFilter) entry[1]).match(context.getContentResolver(), intent, false, "BroadcastDispatcher") >= 0) {
                    pending.add(new Object[]{entry[0], intent});
                    matched = true;
                }
            }
            // At most one message 1 waits at a time, and later sends join its batch.
            if (matched && !handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
            }
        }
        return matched;
    }

    static void deliverPending(BroadcastDispatcher dispatcher) {
        List<Object[]> deliveries;
        synchronized (dispatcher.receivers) {
            // The queue is copied and cleared under the lock, and receivers are called without it,
            // so a receiver may send or register again without blocking.
            deliveries = new ArrayList<>(dispatcher.pending);
            dispatcher.pending.clear();
        }
        for (Object[] delivery : deliveries) {
            ((BroadcastReceiver) delivery[0]).onReceive(dispatcher.context, (Intent) delivery[1]);
        }
    }
}
