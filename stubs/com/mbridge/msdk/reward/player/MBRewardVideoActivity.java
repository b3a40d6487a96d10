// Stand-in for the MBridge ad SDK's MBRewardVideoActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.reward.player;

public class MBRewardVideoActivity {
}
