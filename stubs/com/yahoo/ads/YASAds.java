// Stand-in for the Yahoo Mobile ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.yahoo.ads;

public class YASAds {
    static final SDKInfo sdkInfo = new SDKInfo();
    static String siteId;
    public static SDKInfo getSDKInfo() { return sdkInfo; }
    public static String getSiteId() { return siteId; }
}
