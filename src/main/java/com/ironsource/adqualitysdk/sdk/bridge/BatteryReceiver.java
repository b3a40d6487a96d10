/*
 * Android broadcast receiver that passes every intent it gets straight to
 * ExtraInfoCollector.handleIntent; the context is ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ExtraInfoCollector.handleIntent(intent);
    }
}
