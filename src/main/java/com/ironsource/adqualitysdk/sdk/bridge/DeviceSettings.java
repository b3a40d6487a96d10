package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** The user and device ids that go into each report: the app's user id and the SDK's device id (DeviceIdProvider). */
public final class DeviceSettings {
    private final Context context;
    private final String userId;

    public DeviceSettings(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    public final String getUserId() {
        return userId;
    }

    // No app set id source is in the app.
    public final String getAppSetId() {
        return null;
    }

    public final boolean isTrackingEnabled() {
        return !isLimitTracking();
    }

    public final boolean isLimitTracking() {
        return false;
    }

    public final int getDeviceIdType() {
        return 0;
    }

    public final String getAdvertisingId() {
        try {
            return DeviceIdProvider.getDeviceId(context);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // Nothing in the app asks for a reset of the ids.
    public final boolean isResetPending() {
        return false;
    }
}
