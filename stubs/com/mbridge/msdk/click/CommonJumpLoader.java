// Stand-in for the MBridge ad SDK's CommonJumpLoader (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.click;

public class CommonJumpLoader {
}
