/*
 * Task that, when executed, reports a failed SDK initialization to the app's init listener with
 * the stored error kind and message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitFailedTask extends TaskBase {
    private ISAdQualityInitError error;
    private String message;
    private ISAdQualityInitListener listener;

    InitFailedTask(ISAdQualityInitListener iSAdQualityInitListener, ISAdQualityInitError iSAdQualityInitError, String str) {
        this.listener = iSAdQualityInitListener;
        this.error = iSAdQualityInitError;
        this.message = str;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.TaskBase
    public final void execute() {
        // With no listener set the task does nothing, so a failure report can be queued before
        // anyone listens.
        if (this.listener != null) {
            this.listener.adQualitySdkInitFailed(this.error, this.message);
        }
    }
}
