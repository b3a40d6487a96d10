package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Task that sets the controller's flag and starts the controller.
 */
final class StartAction extends TaskBase {
    private SdkController.CommandHandler owner;

    /**
     * Creates the start task.
     *
     * @param owner handler owning this task
     */
    StartAction(SdkController.CommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        SdkController.setControllerEnabled(this.owner.controller, true);
        this.owner.controller.start();
    }
}
