/*
 * Holds a chain event and posts it on run, which can happen later or on another thread. Its name,
 * list and flag go to the handler's BridgeContext, with false as the third argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EventTask extends Task {
    private boolean flag;
    private BridgeEventCallback handler;
    private final List list;
    private final String name;

    EventTask(BridgeEventCallback o, String str, boolean mPaused, List list) {
        this.handler = o;
        this.name = str;
        this.flag = mPaused;
        this.list = list;
    }

    @Override
    public final void run() {
        // The stored flag goes into the fourth argument here, while ScriptInvoker.sendScript puts
        // its own flag third and false fourth.
        BridgeContext.postChainEvent(this.handler.bridge, this.name, false, this.flag, this.list);
    }
}
