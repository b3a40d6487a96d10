/*
 * Adapts Choreographer's frame callback so that it reruns the wrapped FrameTickerTask on each
 * frame, ignoring the frame time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameTickerFrameCallback implements Choreographer.FrameCallback {
    private FrameTickerTask task;

    FrameTickerFrameCallback(FrameTickerTask task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        task.run();
    }
}
