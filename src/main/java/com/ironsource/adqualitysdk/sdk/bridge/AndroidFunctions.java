/*
 * Static adapters that unpack the bridge's positional argument list and forward each call to an
 * Android-facing helper: broadcast receiver registration through BroadcastBridge, field access on
 * an android.util.Pair, VideoView state through ViewListeners, and uptime through JsonUtils. Every
 * argument is read by index and expected class with getArgument. The receiver methods build a
 * fresh BroadcastBridge from the Context at index 0 on each call. Operations with nothing to
 * return give back null, since the bridge expects an Object result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class AndroidFunctions extends BaseCommand {

    public static Object getRegistry(List<Object> bridgeArguments) {
        return BroadcastBridge.createInstance(getArgument(bridgeArguments, 0, Context.class));
    }

    /**
     * Reads the Context, BroadcastReceiver and IntentFilter at indexes 0, 1 and 2, then registers
     * the receiver through a BroadcastBridge built from that Context.
     */
    public static Object registerReceiver(List<Object> bridgeArguments) {
        Context context = getArgument(bridgeArguments, 0, Context.class);
        BroadcastReceiver receiver = getArgument(bridgeArguments, 1, BroadcastReceiver.class);
        IntentFilter filter = getArgument(bridgeArguments, 2, IntentFilter.class);
        BroadcastBridge.registerReceiver(BroadcastBridge.createInstance(context), receiver, filter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> bridgeArguments) {
        Context context = getArgument(bridgeArguments, 0, Context.class);
        BroadcastReceiver receiver = getArgument(bridgeArguments, 1, BroadcastReceiver.class);
        // Unregistering needs only the receiver, so no filter is read here.
        BroadcastBridge.unregisterReceiver(BroadcastBridge.createInstance(context), receiver);
        return null;
    }

    public static Object getPairFirst(List<Object> bridgeArguments) {
        // Only the first list element is read and any extra elements are ignored.
        return getArgument(bridgeArguments, 0, Pair.class).first;
    }

    public static Object getPairSecond(List<Object> args) {
        return getArgument(args, 0, Pair.class).second;
    }

    public static Object getVideoState(List<Object> args) {
        return ViewListeners.getState(getArgument(args, 0, VideoView.class));
    }

    public static long getUptime() {
        return JsonUtils.elapsedRealtime();
    }
}
