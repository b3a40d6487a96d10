package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Starts and stops the SDK's work on its networks, as the config and the scripts' commands say: start, stop and
 * reset arrive through its CommandHandler (a script object in the scripts' global scope) and run on the SDK's queue.
 * The script-facing names are hidden strings: declared without value.
 */
public final class SdkController {
    static String NAME;
    static String START;
    static String STOP;
    static String RESET;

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

    static void setControllerEnabled(SdkController controller, boolean enabled) {
        synchronized (controller) {
            controller.enabled = enabled;
        }
    }

    /** The scripts' start, stop and reset commands, each queued as its action. */
    static final class CommandHandler implements com.ironsource.adqualitysdk.sdk.bridge.CommandHandler {
        final SdkController controller;

        CommandHandler(SdkController controller) {
            this.controller = controller;
        }

        @Override
        public final Object invoke(String name, List<Object> args, CommandCallback callback) {
            if (name.equals(START)) {
                TaskExecutor.executeQueued(new StartAction(this));
            } else if (name.equals(STOP)) {
                TaskExecutor.executeQueued(new StopAction(this));
            } else if (name.equals(RESET)) {
                TaskExecutor.executeQueued(new ResetAction(this));
            }
            return null;
        }
    }
}
