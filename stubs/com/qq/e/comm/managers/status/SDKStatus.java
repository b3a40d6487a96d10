// Stand-in for the Tencent GDT ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() { return "0.0.0"; }
}
