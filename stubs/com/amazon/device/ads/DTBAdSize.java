// Stand-in for the Amazon Publisher Services ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    String slotUuid;
    public String getSlotUUID() { return slotUuid; }
    AdType dtbAdType;
    public AdType getDTBAdType() { return dtbAdType; }
    JSONObject pubSettings;
    public JSONObject getPubSettings() { return pubSettings; }
    boolean interstitialAd;
    public boolean isInterstitialAd() { return interstitialAd; }
}
