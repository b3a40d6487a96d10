/*
 * CompletionHandler decorator that wraps each completion event in a task calling the delegate with
 * the same listener and player, and submits that task to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PlayerInfoForwarder implements CompletionListenerWrapper.CompletionHandler {
    final CompletionListenerWrapper.CompletionHandler delegate;

    PlayerInfoForwarder(CompletionListenerWrapper.CompletionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handle(final CompletionListenerWrapper listener, final MediaPlayer player) {
        TaskExecutor.execute(new TaskBase() {
            @Override
            public final void run() {
                PlayerInfoForwarder.this.delegate.handle(listener, player);
            }
        });
    }
}
