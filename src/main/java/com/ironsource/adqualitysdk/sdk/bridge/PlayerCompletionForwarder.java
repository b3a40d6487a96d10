/*
 * SeekHandler decorator that wraps each seek-complete event, with its listener and player, in a
 * TaskBase and submits it to TaskExecutor, so the delegate runs inside that task rather than in
 * this method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PlayerCompletionForwarder implements SeekCompleteListenerWrapper.SeekHandler {
    final SeekCompleteListenerWrapper.SeekHandler delegate;

    PlayerCompletionForwarder(SeekCompleteListenerWrapper.SeekHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handleSeekComplete(final SeekCompleteListenerWrapper listener, final MediaPlayer player) {
        TaskExecutor.execute(new TaskBase() {
            @Override
            public final void run() {
                PlayerCompletionForwarder.this.delegate.handleSeekComplete(listener, player);
            }
        });
    }
}
