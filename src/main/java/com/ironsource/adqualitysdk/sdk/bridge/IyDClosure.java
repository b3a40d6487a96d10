package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class IyDClosure extends Task2 {
    private Activity activity;

    IyDClosure(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void runTask() throws Exception {
        ExtraInfoCollector.collect(activity);
    }
}
