package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Task that stops the controller and clears its flag.
 */
final class StopAction extends TaskBase {
    private SdkController.CommandHandler owner;

    /**
     * Creates the stop task.
     *
     * @param owner handler owning this task
     */
    StopAction(SdkController.CommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.controller.stop();
        SdkController.setControllerEnabled(this.owner.controller, false);
    }
}
