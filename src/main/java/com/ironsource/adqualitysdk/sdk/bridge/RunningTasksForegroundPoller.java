/*
 * Gives ForegroundPoller its task source through the deprecated getRunningTasks, inspecting at
 * most ten tasks per poll.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

@SuppressWarnings("deprecation")
public final class RunningTasksForegroundPoller extends ForegroundPoller {

    public RunningTasksForegroundPoller(Context context,AppStateListener listener) {
        super(context, listener);
    }

    @Override
    public void checkTasks() {
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
        for(ActivityManager.RunningTaskInfo info : tasks) {
            // Each task rooted in this package has its top activity passed to handleComponent.
            if(info != null && isOwnPackage(info.baseActivity.getPackageName())) {
                handleComponent(info.topActivity);
            }
        }
    }
}
