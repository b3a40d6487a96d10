// Stand-in for the FiveAd ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd SINGLETON = new FiveAd();
    public static FiveAd getSingleton() { return SINGLETON; }
    public static String getSdkSemanticVersion() { return "0.0.0"; }
}
