package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Starts a four-step relay of a runnable: executeAsync, executeOnMain, executeAsync, then
 * executeOnMain.
 */
final class MainRelayTask extends TaskBase {
    /**
     * This runnable is carried through every hop unchanged and is finally handed to executeOnMain.
     */
    final Runnable task;

    MainRelayTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        TaskExecutor.executeAsync(new MainRelayMainHop(this));
    }
}
