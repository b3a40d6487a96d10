/*
 * Checks that BroadcastDispatcher delivers an intent only to receivers whose filter matches its
 * action, and only once the main looper runs. One receiver is registered for a single action, and
 * two intents with different actions are sent. After the receiver is unregistered, a further
 * matching intent reaches nobody.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastDispatcherTest {

    // BroadcastSender, the SDK's sender, stops in StringDecryptor's static init (its data is stripped), so this sends directly.
    @Test
    public void sentEventsReachTheMatchingReceiversOnTheMainThreadUntilUnregistered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context c, Intent intent) {
                events.add(intent.getAction() + " " + intent.getStringExtra("data"));
            }
        };
        BroadcastDispatcher dispatcher = BroadcastDispatcher.getInstance(context);
        dispatcher.registerReceiver(receiver, new IntentFilter("ad.event"));
        dispatcher.sendBroadcast(new Intent("ad.event").putExtra("data", "1"));
        dispatcher.sendBroadcast(new Intent("other.event").putExtra("data", "2"));
        // sendBroadcast only queues delivery. Nothing arrives until the looper is idled below.
        assertEquals(0, events.size());
        shadowOf(Looper.getMainLooper()).idle();
        // other.event does not match the filter, so only the first intent arrives, with its data
        // extra "1".
        assertEquals("[ad.event 1]", events.toString());

        dispatcher.unregisterReceiver(receiver);
        dispatcher.sendBroadcast(new Intent("ad.event"));
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at one, because after unregistering the matching intent is not
        // delivered.
        assertEquals(1, events.size());
    }
}
