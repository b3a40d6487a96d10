package com.ironsource.adqualitysdk.sdk.bridge;

/** The session state a script sets on its tracker, by number; read back as the same number. */
public final class SessionState {
    private final int value;

    private SessionState(int value) {
        this.value = value;
    }

    public static SessionState fromValue(int value) {
        return new SessionState(value);
    }

    public final int getValue() {
        return value;
    }
}
