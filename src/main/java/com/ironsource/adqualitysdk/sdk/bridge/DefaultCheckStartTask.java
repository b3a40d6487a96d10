/*
 * Starts the default network check: builds its AdNetworkInfo, registers the check's lowercased
 * signature with the SDK's session registry, then hands off to DefaultCheckConnectorTask on the
 * async executor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class DefaultCheckStartTask extends TaskBase {
    final SdkInitializer outer;
    final Context context;
    final Runnable onDone;

    DefaultCheckStartTask(SdkInitializer outer, Context context, Runnable onDone) {
        this.outer = outer;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final void execute() {
        AdNetworkInfo config = CheckRegistry.createDefaultCheck();
        String check = CheckRegistry.getSignature();
        // The lowercased signature is the session key and user id, while the signature as returned
        // is kept as the owner name.
        String newCheck = check.toLowerCase();
        SessionRegistry sessionRegistry = SdkInitializer.sessionRegistryOf(this.outer);
        sessionRegistry.register(newCheck);

        TaskExecutor.executeAsync(new DefaultCheckConnectorTask( this, newCheck, check, config));
    }
}
