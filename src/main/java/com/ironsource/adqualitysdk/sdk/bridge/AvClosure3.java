package com.ironsource.adqualitysdk.sdk.bridge;

final class AvClosure3 extends TaskBase {
    private SessionRegistry owner;

    AvClosure3(SessionRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.entries.clear();
        this.owner.entries = null;
    }
}
