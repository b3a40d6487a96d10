/*
 * Links activity visibility to the ticker. A visible activity queues a resume that restarts the
 * frame loop if needed. A hidden one queues a pause that clears the scheduled flag, so the loop
 * stops at its next frame.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class FrameTickerActivityCallbacks extends ActivityCallbackAdapter {
    final FrameTickerStartTask starter;

    FrameTickerActivityCallbacks(FrameTickerStartTask starter) {
        this.starter = starter;
    }

    @Override
    public final void onActivityVisible(Activity activity) {
        TaskExecutor.execute(new FrameTickerResumeTask(this));
    }

    @Override
    public final void onActivityHidden(Activity activity) {
        TaskExecutor.execute(new FrameTickerPauseTask(this));
    }
}
