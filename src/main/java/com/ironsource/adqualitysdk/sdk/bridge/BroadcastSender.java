/*
 * Wraps a JSON object as a string extra on an Intent with the given action and hands that Intent
 * to the BroadcastDispatcher obtained for the supplied context. The two static counters are
 * stepped modulo 128 at class initialisation and after each send.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

public final class BroadcastSender {
    private static int flowIndex = 1;
    private static int flowSlot;

    static {
        ensureInit();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        // flowIndex starts at 1, so flowSlot becomes 68 here, and the modulo keeps it within 0 to
        // 127.
        int next = flowIndex + 67;
        flowSlot = next % 128;
        int parity = next % 2;
    }

    static void ensureInit() {
    }

    public static void sendBroadcast(Context context, String action, JSONObject json, Object... defArgs) {
        // The JSON is serialised once with toString, so a null json fails before any Intent is
        // sent.
        Intent broadcastEvent = new Intent(action).putExtra(StringDecryptor.broadcastDataKey, json.toString());
        // The dispatcher is looked up for each call, so the Intent is queued after its extra is
        // set.
        BroadcastDispatcher.getInstance(context).sendBroadcast(broadcastEvent);
        int next = flowSlot + 33;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            try {
                // Calling on null throws a NullPointerException on purpose.
                ((BroadcastSender) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
