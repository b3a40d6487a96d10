package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class CollectExtraInfoTask extends Task2 {
    private Activity activity;

    CollectExtraInfoTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void runTask() throws Exception {
        ExtraInfoCollector.collect(activity);
    }
}
