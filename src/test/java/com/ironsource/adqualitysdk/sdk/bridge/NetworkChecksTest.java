/*
 * Checks that TaskManager's getRefererUrl returns the SDK version of the network bridge passed as
 * its last argument. That is Tapjoy's version for TapjoyBridge and ironSource's for
 * IronSourceAdapterBridge. For KeyHolderB it returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.tapjoy.Tapjoy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkChecksTest {

    @Test
    public void eachAdaptersVersionReachesItsTaskManagerWhicheverNameTheAdapterOverrides() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Tapjoy.getVersion(), new TaskManager(context, null, new Settings(), null, new TapjoyBridge("")).getRefererUrl());
        assertEquals(IronSourceUtils.getSDKVersion(),
                new TaskManager(context, null, new Settings(), null, new IronSourceAdapterBridge("")).getRefererUrl());
        assertNull(new TaskManager(context, null, new Settings(), null, new KeyHolderB("")).getRefererUrl());
    }
}
