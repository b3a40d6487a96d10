/*
 * When the config manager becomes ready, takes a snapshot of its pending runnables, clears the
 * list and runs each snapshot entry in order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

final class PendingRunnablesRunner implements com.ironsource.adqualitysdk.sdk.bridge.Listener {

    private RemoteConfigManager remoteConfigManager;

    PendingRunnablesRunner(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override public final void onReady() {
        List<Runnable> list;
        // Copying and clearing under the lock means each pending runnable is taken once. Runnables
        // added while the loop runs stay in the manager's list for a later call.
        synchronized (this) {
            list = new ArrayList(RemoteConfigManager.getPendingRunnables(this.remoteConfigManager));
            RemoteConfigManager.getPendingRunnables(this.remoteConfigManager).clear();
        }
        // Runs outside the lock, so a slow runnable does not block other threads entering this
        // block.
        for (Runnable run : list) {
            run.run();
        }
    }
}
