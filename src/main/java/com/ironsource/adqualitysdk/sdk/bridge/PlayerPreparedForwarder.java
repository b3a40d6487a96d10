/*
 * PreparedHandler decorator that wraps each prepared event, with its listener and player, in a
 * task calling the delegate and submits it to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PlayerPreparedForwarder implements PreparedListenerWrapper.PreparedHandler {
    final PreparedListenerWrapper.PreparedHandler delegate;

    PlayerPreparedForwarder(PreparedListenerWrapper.PreparedHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handlePrepared(final PreparedListenerWrapper listener, final MediaPlayer player) {
        TaskExecutor.execute(new TaskBase() {
            @Override
            public final void run() {
                PlayerPreparedForwarder.this.delegate.handlePrepared(listener, player);
            }
        });
    }
}
