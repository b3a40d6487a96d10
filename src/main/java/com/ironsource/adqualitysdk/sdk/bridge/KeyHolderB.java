package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of a network whose SDK the scripts reach with no handlers of their own. */
final class KeyHolderB extends AdapterBase {
    KeyHolderB(String name) {
        super(name);
    }
}
