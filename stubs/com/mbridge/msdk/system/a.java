// Stand-in for the MBridge ad SDK's a (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.system;

public class a {
    public a() {
    }
}
