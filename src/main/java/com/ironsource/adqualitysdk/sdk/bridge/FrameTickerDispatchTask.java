/*
 * Invokes one listener's onDone; the frame task posts one of these per listener to the main
 * handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerDispatchTask extends TaskBase {
    private Callback callback;

    FrameTickerDispatchTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        callback.onDone();
    }
}
