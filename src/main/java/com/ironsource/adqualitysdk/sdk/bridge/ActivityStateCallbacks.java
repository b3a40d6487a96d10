/*
 * Callback pair through which an activity is reported as becoming visible or hidden.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityStateCallbacks {
    void onActivityVisible(Activity activity);

    void onActivityHidden(Activity activity);
}
