/*
 * Task that calls the dispatcher's invoker with the dispatcher's scope and bridge context and the
 * argument list given at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListenerRunnable extends TaskBase {
    private List args;
    private ListenerDispatcher outer;

    ListenerRunnable(ListenerDispatcher dispatcher, List list) {
        this.outer = dispatcher;
        this.args = list;
    }

    @Override
    public final void run() {
        this.outer.invoker.invoke(this.outer.env, this.outer.bridgeContext, this.args);
    }
}
