/*
 * Empties the owner SessionRegistry's entries list when run, then sets the field to null, so later
 * reads of entries find null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionRegistryClearTask extends TaskBase {
    private SessionRegistry owner;

    SessionRegistryClearTask(SessionRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.entries.clear();
        this.owner.entries = null;
    }
}
