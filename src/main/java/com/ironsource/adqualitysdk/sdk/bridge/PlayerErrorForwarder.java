/*
 * InfoHandler decorator that submits each info event, with its type and value, to TaskExecutor as
 * a task calling the delegate. It returns false instead of the delegate's answer, which exists
 * only inside the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PlayerErrorForwarder implements InfoListenerWrapper.InfoHandler {
    final InfoListenerWrapper.InfoHandler delegate;

    PlayerErrorForwarder(InfoListenerWrapper.InfoHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean handleInfo(final InfoListenerWrapper listener, final MediaPlayer player, final int type, final int value) {
        TaskExecutor.execute(new TaskBase() {
            @Override
            public final void run() {
                PlayerErrorForwarder.this.delegate.handleInfo(listener, player, type, value);
            }
        });
        return false;
    }
}
