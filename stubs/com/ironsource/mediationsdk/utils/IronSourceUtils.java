// Stand-in for the ironSource mediation SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() { return "0.0.0"; }
}
