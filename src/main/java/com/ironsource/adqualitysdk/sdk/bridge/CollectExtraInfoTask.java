/*
 * A task that, when run, hands the activity it was built with to ExtraInfoCollector.collect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class CollectExtraInfoTask extends TaskBase {
    /**
     * Kept until the task runs.
     */
    private Activity activity;

    CollectExtraInfoTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void runTask() throws Exception {
        ExtraInfoCollector.collect(activity);
    }
}
