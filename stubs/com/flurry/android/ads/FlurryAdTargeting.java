/* Stand-in for Flurry's ad targeting: whether to serve test ads, and the user cookies sent with a fetch. */
package com.flurry.android.ads;

import java.util.Map;

public class FlurryAdTargeting
{
    private boolean enableTestAds;
    private Map<String, String> userCookies;

    public void setEnableTestAds(boolean enableTestAds)
    {
        this.enableTestAds = enableTestAds;
    }

    public void setUserCookies(Map<String, String> userCookies)
    {
        this.userCookies = userCookies;
    }

    @Override
    public String toString()
    {
        return "testAds=" + enableTestAds + " cookies=" + userCookies;
    }
}
