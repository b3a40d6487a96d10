/*
 * Gives ForegroundPoller its task source by reading the app's own task list through
 * ActivityManager.getAppTasks, available from API 21.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;

public final class AppTasksForegroundPoller extends ForegroundPoller {

    public AppTasksForegroundPoller(Context context, AppStateListener listener) {
        super(context, listener);
    }

    @TargetApi(21)
    @Override
    public void checkTasks() {
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Only tasks whose root activity belongs to this package are inspected, and their top
            // activity is what handleComponent matches against.
            if (info != null && info.baseActivity != null && isOwnPackage(info.baseActivity.getPackageName())) {
                handleComponent(info.topActivity);
            }
        }
    }
}
