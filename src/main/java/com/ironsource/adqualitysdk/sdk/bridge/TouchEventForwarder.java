/*
 * TouchHandler decorator that submits each touch, with its view and MotionEvent, to TaskExecutor
 * as a task calling the delegate. It returns false instead of the delegate's result, which exists
 * only inside that task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class TouchEventForwarder implements TouchListenerWrapper.TouchHandler {
    final TouchListenerWrapper.TouchHandler delegate;

    TouchEventForwarder(TouchListenerWrapper.TouchHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean handleTouch(final TouchListenerWrapper listener, final View view, final MotionEvent motion) {
        TaskExecutor.execute(new TaskBase() {
            @Override
            public final void run() {
                TouchEventForwarder.this.delegate.handleTouch(listener, view, motion);
            }
        });
        return false;
    }
}
