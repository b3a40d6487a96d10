/*
 * Second step of the default check's start: DefaultCheckStartTask runs it on the async executor,
 * and it queues a TaskManagerCreateTask built from the owner's SDK, context and completion
 * callback plus its own ids and network info.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The default network's start (DefaultCheckStartTask): its adapter's task manager, on the SDK's queue.
 */
final class DefaultCheckConnectorTask extends TaskBase {
    private final DefaultCheckStartTask owner;
    private final String userId;
    private final String ownerName;
    private final AdNetworkInfo config;

    DefaultCheckConnectorTask(DefaultCheckStartTask owner, String userId, String ownerName, AdNetworkInfo config) {
        this.owner = owner;
        this.userId = userId;
        this.ownerName = ownerName;
        this.config = config;
    }

    @Override
    public final void execute() {
        // The user id fills both of the new task's id arguments, and the network's config is taken
        // out of the AdNetworkInfo while the info itself also goes along.
        TaskExecutor.executeQueued(new TaskManagerCreateTask(this.owner.outer, this.owner.context, this.userId, this.config.getConfig(),
                this.userId, this.ownerName, this.config, this.owner.onDone));
    }
}
