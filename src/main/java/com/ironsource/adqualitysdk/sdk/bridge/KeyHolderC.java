package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of a network whose SDK the scripts reach with no handlers of their own. */
final class KeyHolderC extends AdapterBase {
    KeyHolderC(String name) {
        super(name);
    }
}
