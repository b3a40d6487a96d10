// Stand-in for the Tencent GDT ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {}
