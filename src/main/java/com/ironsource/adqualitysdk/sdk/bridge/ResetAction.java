package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Task that clears the controller's flag and stops the controller.
 */
final class ResetAction extends TaskBase {
    private SdkController.CommandHandler owner;

    /**
     * Creates the reset task.
     *
     * @param owner handler owning this task
     */
    ResetAction(SdkController.CommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        SdkController.setControllerEnabled(this.owner.controller, false);
        this.owner.controller.stop();
    }
}
