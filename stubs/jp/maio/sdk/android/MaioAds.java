// Stand-in for the maio ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package jp.maio.sdk.android;

public class MaioAds {
    static MaioAdsListenerInterface listener;
    public static String getSdkVersion() { return "0.0.0"; }
    public static void setMaioAdsListener(MaioAdsListenerInterface listener) { MaioAds.listener = listener; }
}
