/* Stand-in for the old Supersonic SSA SDK's factory: one publisher for the app. */
package com.supersonicads.sdk;

import android.app.Activity;

public class SSAFactory
{
    private static SSAPublisher publisher;

    public static synchronized SSAPublisher getPublisherInstance(Activity activity)
    {
        if (publisher == null)
        {
            publisher = new SSAPublisher();
        }
        return publisher;
    }
}
