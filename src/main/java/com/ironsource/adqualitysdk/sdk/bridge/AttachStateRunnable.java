/*
 * Deferred attach or detach dispatch: holds the listener, the invoker and the already-merged
 * arguments, and on run calls the invoker with the listener's scope and context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AttachStateRunnable extends TaskBase {
    private AttachStateListener outer;
    private BridgeInvoker invoker;
    private List args;

    AttachStateRunnable(AttachStateListener outer, BridgeInvoker invoker, List args) {
        this.outer = outer;
        this.invoker = invoker;
        this.args = args;
    }

    @Override
    public final void run() {
        this.invoker.invoke(this.outer.env, this.outer.context, this.args);
    }
}
