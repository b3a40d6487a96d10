// Stand-in for the Tencent GDT ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    int rewardAdType;
    public int getRewardAdType() { return rewardAdType; }
    Map<String, String> exts;
    public Map<String, String> getExts() { return exts; }
    public static class ADListenerAdapter {}
}
