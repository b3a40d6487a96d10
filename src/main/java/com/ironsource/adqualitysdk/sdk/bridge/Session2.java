package com.ironsource.adqualitysdk.sdk.bridge;

/** The session state a script sets on its tracker, by number; read back as the same number. */
public final class Session2 {
    private final int value;

    private Session2(int value) {
        this.value = value;
    }

    public static Session2 fromValue(int value) {
        return new Session2(value);
    }

    public final int getValue() {
        return value;
    }
}
