/*
 * Queued step that hands a network's task manager to its session, which ends that session's busy
 * state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionAttachTask extends TaskBase {
    private SessionRegistry owner;
    private String key;
    private TaskManager connector;

    SessionAttachTask(SessionRegistry owner, String key, TaskManager connector, boolean cacheAble) {
        this.owner = owner;
        this.key = key;
        this.connector = connector;
    }

    @Override
    public final void execute() {
        Session entry = SessionRegistry.sessionFor(this.owner, this.key);
        // With no session under the key, the task manager is not attached to anything.
        if (entry != null) {
            entry.attach(this.connector);
        }
    }
}
