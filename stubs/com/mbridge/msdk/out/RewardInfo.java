// Stand-in for the MBridge ad SDK's RewardInfo (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.out;

public class RewardInfo {
    private boolean completeView;
    private String rewardName;
    private String rewardAmount;

    public boolean isCompleteView() {
        return completeView;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}
