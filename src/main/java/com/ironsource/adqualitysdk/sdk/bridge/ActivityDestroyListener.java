/*
 * Runs on each activity-destroyed callback and, through ThreadUtils.run, tells ConnectionState
 * that a monetization is pending for its reporter's config. It does this only while that reporter
 * has not yet posted a revenue report, so destruction before the first report leaves a pending
 * marker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityDestroyListener extends ActivityCallbackAdapter {
    final MediationRevenueReporter reporter;

    ActivityDestroyListener(MediationRevenueReporter mediationRevenueReporter) {
        this.reporter = mediationRevenueReporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ThreadUtils.run(new Runnable() {
            public final void run() {
                if (!ActivityDestroyListener.this.reporter.reported) {
                    ConnectionState.getInstance().setPendingMonetization(ActivityDestroyListener.this.reporter.adQualityConfig);
                }
            }
        });
    }
}
