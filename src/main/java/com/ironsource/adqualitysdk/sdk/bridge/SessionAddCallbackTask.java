/*
 * Queued step that adds a failure callback to the session registered under a key in
 * SessionRegistry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionAddCallbackTask extends TaskBase {
    private SessionRegistry owner;
    private String key;
    private Session.SessionCallback listener;

    SessionAddCallbackTask(SessionRegistry owner, String key, Session.SessionCallback listener) {
        this.owner = owner;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        Session entry = SessionRegistry.sessionFor(this.owner, this.key);
        // A key with no registered session is skipped, so this callback is never told of a
        // failure.
        if (entry != null) {
            entry.addCallback(this.listener);
        }
    }
}
