/*
 * Callback that, when done, calls a stored BridgeInvoker with the callback itself put at the front
 * of the stored arguments, then removes it so the list is back to its earlier contents.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListenerCallback implements Callback {
    private List args;
    private BridgeInvoker function;
    private BridgeContext context;
    private ScriptScope callback;

    ListenerCallback(List list, BridgeInvoker invoker, ScriptScope environment, BridgeContext bridgeContext) {
        this.args = list;
        this.function = invoker;
        this.callback = environment;
        this.context = bridgeContext;
    }

    @Override
    public final void onDone() {
        this.args.add(0, this);
        this.function.invoke(this.callback, this.context, this.args);
        this.args.remove(0);
    }
}
