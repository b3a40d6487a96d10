package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A script function registered as a listener: each call runs it on the main thread with the call's arguments. */
public final class ListenerDispatcher {
    final BridgeInvoker invoker;
    final ScriptScope env;
    final BridgeContext bridgeContext;

    public ListenerDispatcher(BridgeInvoker invoker, ScriptScope env, BridgeContext bridgeContext) {
        this.invoker = invoker;
        this.env = env;
        this.bridgeContext = bridgeContext;
    }

    public final void dispatch(List<Object> args) {
        TaskExecutor.post(new ListenerRunnable(this, args));
    }
}
