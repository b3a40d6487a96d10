package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The start of one network's checks, registered under its key: busy until it ends; a failure ends it.
 */
public final class Session {
    private final String key;
    private ErrorType error;

    public enum ErrorType {
        GENERIC
    }

    public Session(String key) {
        this.key = key;
    }

    public final boolean isBusy() {
        return error == null;
    }

    public final void fail(ErrorType type) {
        this.error = type;
    }

    // The failure the session ended with, if any.
    public final String getValue() {
        return error != null ? error.name() : null;
    }
}
