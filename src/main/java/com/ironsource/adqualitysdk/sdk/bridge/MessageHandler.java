/*
 * A Handler bound to the given Looper that reacts to messages whose what is 1 by calling
 * BroadcastDispatcher.deliverPending for its owner. Every other message falls through to the
 * default Handler behaviour.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {
    private BroadcastDispatcher mOwner;

    MessageHandler(BroadcastDispatcher owner, Looper looper) {
        super(looper);
        this.mOwner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
            return;
        }
        BroadcastDispatcher.deliverPending(this.mOwner);
    }
}
