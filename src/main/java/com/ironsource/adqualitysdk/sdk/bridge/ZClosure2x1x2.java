package com.ironsource.adqualitysdk.sdk.bridge;

final class ZClosure2x1x2 extends Task2 {
    private Storage.SettingsListener listener;

    ZClosure2x1x2(Storage.SettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onChanged();
    }
}
