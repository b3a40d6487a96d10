/*
 * Does nothing: the constructor ignores its listener and execute is empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IsClosure5 extends TaskBase {


    @Override
    public final void execute() {
    }
    IsClosure5(Storage.SettingsListener listener) {
    }
}
