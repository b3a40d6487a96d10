package com.ironsource.adqualitysdk.sdk.bridge;

final class AuClosure10 extends TaskBase {
    final SdkInitializer outer;

    AuClosure10(SdkInitializer outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeQueued(new AuClosure10Check(this));
    }
}
