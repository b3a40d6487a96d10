/*
 * Deferred broadcast delivery: keeps the receiver, Context and Intent from onReceive, and on run
 * passes them, with the receiver's invoker, scope, bridge context and arguments, to
 * ReceiverBridge.invokeReceiver.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverBridgeTask extends TaskBase {
    private Intent intent;
    private Context context;
    private ReceiverBridge outer;

    ReceiverBridgeTask(ReceiverBridge receiver, Context context, Intent intent) {
        this.outer = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ReceiverBridge receiver = this.outer;
        ReceiverBridge.invokeReceiver(receiver, receiver.invoker, receiver.env, receiver.bridgeContext, receiver.args, this.context, this.intent);
    }
}
