/*
 * Looks up package info for any package name through the given context's package manager. Both
 * getters give 0 when the lookup fails, for example for a package that is not installed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The app's package facts from the package manager: first install and last update times (0 when unknown). */
public final class DeviceContext {
    private final Context context;

    public DeviceContext(Context context) {
        this.context = context;
    }

    public final long getInstallTime(String packageName) {
        PackageInfo info = packageInfo(packageName);
        return info != null ? info.firstInstallTime : 0;
    }

    public final long getUpdateTime(String packageName) {
        PackageInfo info = packageInfo(packageName);
        return info != null ? info.lastUpdateTime : 0;
    }

    private PackageInfo packageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
