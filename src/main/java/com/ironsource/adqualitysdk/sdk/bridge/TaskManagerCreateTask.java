/*
 * Creates a TaskManager from the app key and parameters, then registers it with the
 * SdkInitializer. The user id, name, network config, the same parameters and the completion
 * callback go along, all on the thread that runs this task. Creation must come first because
 * registration takes the new manager, and this path always passes true for the boolean argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class TaskManagerCreateTask extends TaskBase {
    private SdkInitializer sdk;
    private Context context;
    private String appKey;
    private AdapterBase params;
    private String userId;
    private String ownerName;
    private AdNetworkInfo config;
    private Runnable onDone;

    TaskManagerCreateTask(SdkInitializer sdk, Context ctx, String key, AdapterBase params, String userId, String nName, AdNetworkInfo config, Runnable onDone) {
        this.sdk = sdk;
        context = ctx;
        this.appKey = key;
        this.params = params;
        this.userId = userId;
        this.ownerName = nName;
        this.config = config;
        this.onDone = onDone;
    }

    @Override
    public final void execute() {
        TaskManager connector = SdkInitializer.newTaskManager(this.sdk, context, this.appKey, params);
        SdkInitializer.registerConnector(this.sdk, context, this.userId, this.ownerName, this.config, connector, true, params, this.onDone);
    }
}
