/*
 * BroadcastReceiver that passes each broadcast to a script function, with the stored arguments
 * combined with this receiver, the Context and the Intent. With syncDispatch set, the function
 * runs inside onReceive. Otherwise a ReceiverBridgeTask is submitted to TaskExecutor, and that
 * task calls invokeReceiver with the fields kept here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverBridge extends BroadcastReceiver {
    /**
     * Package-visible so ReceiverBridgeTask can read them when it runs.
     */
    final BridgeInvoker invoker;
    final BridgeContext bridgeContext;
    final ScriptScope env;
    final List args;
    private boolean syncDispatch;

    ReceiverBridge(WebViewEventCommands commands, boolean syncDispatch, BridgeInvoker invoker, ScriptScope environment, BridgeContext bridgeContext, List list) {
        this.syncDispatch = syncDispatch;
        this.invoker = invoker;
        this.env = environment;
        this.bridgeContext = bridgeContext;
        this.args = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.syncDispatch) {
            this.invoker.invoke(this.env, this.bridgeContext, WebViewEventCommands.mergeArgs(this.args, new Object[]{this, context, intent}));
        } else {
            TaskExecutor.execute(new ReceiverBridgeTask(this, context, intent));
        }
    }

    /**
     * Same merge and invoke as the synchronous branch of onReceive, with every value passed as a
     * parameter.
     */
    static void invokeReceiver(ReceiverBridge receiver, BridgeInvoker invoker, ScriptScope environment, BridgeContext bridgeContext, List list, Context context, Intent intent) {
        invoker.invoke(environment, bridgeContext, WebViewEventCommands.mergeArgs(list, new Object[]{receiver, context, intent}));
    }
}
