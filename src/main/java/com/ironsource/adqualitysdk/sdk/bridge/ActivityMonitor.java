/*
 * Watches activity lifecycle events through ActivityHolder and turns a pause into an
 * onActivityVisible call on the ActivityStateCallbacks, unless another create, start or resume
 * follows within 500 ms. That call is made by ActivityPauseTask, which also sets backgrounded. The
 * next resume after it clears backgrounded and calls onActivityHidden, so each such pause and
 * return yields one call of each. All callbacks and the delayed task share one main-thread
 * handler, and release cancels pending tasks and unregisters the adapter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityMonitor {

    private ActivityVisibilityListener callbacks;
    private Handler handler;

    boolean backgrounded = false;
    ActivityStateCallbacks listener;

    public ActivityMonitor(ActivityStateCallbacks listener) {
        this.listener = listener;

        // The main looper makes the delayed pause task run on the same thread as the lifecycle
        // callbacks, so backgrounded is read and written from one thread.
        handler = new Handler(Looper.getMainLooper());
        callbacks = new ActivityCallbackAdapter() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Any lifecycle activity within the delay cancels a pending pause task; passing
                // null removes every callback and message on this handler.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (backgrounded) {
                    backgrounded = false;
                    if (ActivityMonitor.this.listener != null) {
                        ActivityMonitor.this.listener.onActivityHidden(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Example: a pause at t=0 followed by a resume at t=300 ms cancels the task, while
                // no create, start or resume by t=500 ms lets it run.
                handler.postDelayed(new ActivityPauseTask(ActivityMonitor.this, activity), 500);
            }
        };

        ActivityHolder.getInstance().addListener(callbacks);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);

        if (callbacks != null) {
            ActivityHolder.getInstance().removeListener(callbacks);
            callbacks = null;
        }
    }
}
