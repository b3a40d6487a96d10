/*
 * Wraps a storage settings listener so its onChanged call happens when this task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportSettingsChangedTask extends TaskBase {
    private Storage.SettingsListener listener;

    ReportSettingsChangedTask(Storage.SettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onChanged();
    }
}
