package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosure6 extends TaskBase {
    private TaskManager connector;

    AuClosure6(TaskManager connector) {
        this.connector = connector;
    }

    @Override
    public final void execute() {
        this.connector.reset();
    }
}
