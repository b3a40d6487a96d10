/*
 * One step of the frame loop: if the ticker is still scheduled, it posts each current listener to
 * the main handler, then re-arms itself. On JELLY_BEAN and later it reuses a single Choreographer
 * frame callback, so it runs once per frame; earlier versions requeue it through TaskExecutor with
 * a delay argument of 50. When scheduled is false, it drops the frame callback and does not
 * re-arm.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.view.Choreographer;

import java.util.Set;

final class FrameTickerTask extends TaskBase {
    private FrameTicker ticker;

    FrameTickerTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void runTask() {
        if (!ticker.scheduled) {
            // Dropping the callback lets a later loop build a fresh one that wraps its own task
            // instance.
            ticker.frameCallback = null;
            return;
        }

        Set<Callback> listenersCopy = FrameTicker.listenersSnapshot(ticker);
        for (Callback listener : listenersCopy) {
            ticker.handler.post(new FrameTickerDispatchTask(listener));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ticker.frameCallback == null) {
                ticker.frameCallback = new FrameTickerFrameCallback(this);
            }
            Choreographer.getInstance().postFrameCallback(ticker.frameCallback);
        } else {
            TaskExecutor.execute(this, 50L);
        }
    }
}
