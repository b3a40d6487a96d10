// Stand-in for the MBridge ad SDK's InterVideoOutListener (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.videocommon.listener;

public class InterVideoOutListener {
}
