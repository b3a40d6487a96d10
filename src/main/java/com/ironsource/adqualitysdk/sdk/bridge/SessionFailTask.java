/*
 * Queued step that fails the session under a key with the given error, which notifies that
 * session's callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionFailTask extends TaskBase {
    private SessionRegistry owner;
    private String key;
    private Session.ErrorType type;

    SessionFailTask(SessionRegistry owner, String key, Session.ErrorType type) {
        this.owner = owner;
        this.key = key;
        this.type = type;
    }

    @Override
    public final void execute() {
        Session entry = SessionRegistry.sessionFor(this.owner, this.key);
        // Keys without a registered session are ignored.
        if (entry != null) {
            entry.fail(this.type);
        }
    }
}
