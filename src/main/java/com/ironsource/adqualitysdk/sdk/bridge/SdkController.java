package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Starts and stops the SDK's work on its networks, as the config and the server's commands say: start, stop and
 * reset arrive through its CommandHandler and run on the SDK's queue.
 */
public final class SdkController {
    private static SdkController instance;

    private boolean enabled = true;
    private boolean started;

    public static synchronized SdkController getInstance() {
        if (instance == null) {
            instance = new SdkController();
        }
        return instance;
    }

    /** Starts the networks' connectors, unless a command turned the SDK off. */
    public final synchronized void start() {
        if (enabled && !started) {
            started = true;
            SdkInitializer.getInstance().startConnectors();
        }
    }

    public final synchronized void stop() {
        if (started) {
            started = false;
            SdkInitializer.getInstance().stopConnectors();
        }
    }

    /** Starts or stops as the config says. */
    final void applyConfig() {
        if (ConfigManager.getInstance().isEnabled()) {
            start();
        } else {
            stop();
        }
    }

    public final synchronized boolean isStarted() {
        return started;
    }

    final CommandHandler getCommandHandler() {
        return new CommandHandler(this);
    }

    static void access$30300(SdkController controller, boolean enabled) {
        synchronized (controller) {
            controller.enabled = enabled;
        }
    }

    /** The server's start, stop and reset commands, each queued as its action. */
    static final class CommandHandler {
        final SdkController this$0;

        CommandHandler(SdkController controller) {
            this.this$0 = controller;
        }

        final void start() {
            TaskExecutor.executeQueued(new StartAction(this));
        }

        final void stop() {
            TaskExecutor.executeQueued(new StopAction(this));
        }

        final void reset() {
            TaskExecutor.executeQueued(new ResetAction(this));
        }
    }
}
