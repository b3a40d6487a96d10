package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The start of one network's checks, registered under its key: busy until it ends; a failure ends it, and so does
 * its task manager joining.
 */
public final class Session {
    private final String key;
    private ErrorType error;
    private final java.util.List<SessionCallback> callbacks = new java.util.ArrayList<>();

    // Told when the session fails.
    public interface SessionCallback {
        void onSessionFailed(String key, ErrorType error);
    }

    public enum ErrorType {
        GENERIC
    }

    public Session(String key) {
        this.key = key;
    }

    public final boolean isBusy() {
        return error == null && connector == null;
    }

    public final void fail(ErrorType type) {
        this.error = type;
        for (SessionCallback callback : new java.util.ArrayList<>(callbacks)) {
            callback.onSessionFailed(key, type);
        }
    }

    public final void addCallback(SessionCallback callback) {
        callbacks.add(callback);
    }

    // The failure the session ended with, if any.
    public final String getValue() {
        return error != null ? error.name() : null;
    }

    // The network's task manager joined: the session's start ended (SessionAttachTask).
    private TaskManager connector;

    public final void attach(TaskManager connector) {
        this.connector = connector;
    }
}
