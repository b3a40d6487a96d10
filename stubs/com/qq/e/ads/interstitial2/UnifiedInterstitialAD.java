// Stand-in for the Tencent GDT ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public class UnifiedInterstitialAD {
    Map<String, Object> ext;
    public Map<String, Object> getExt() { return ext; }
}
