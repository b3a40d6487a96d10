// Stand-in for the MBridge ad SDK's Campaign (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.out;

public class Campaign {
}
