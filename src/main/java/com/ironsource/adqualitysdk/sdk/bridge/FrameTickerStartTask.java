/*
 * Sets up activity visibility tracking once per ticker. The null check on activityCallbacks makes
 * repeated start() calls do nothing, and registration is posted to the main-looper handler rather
 * than run inline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTickerStartTask extends TaskBase {
    final FrameTicker ticker;

    FrameTickerStartTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void runTask() {
        if (ticker.activityCallbacks == null) {
            ticker.activityCallbacks = new FrameTickerActivityCallbacks(this);
            ticker.handler.post(new FrameTickerRegisterTask(this));
        }
    }
}
