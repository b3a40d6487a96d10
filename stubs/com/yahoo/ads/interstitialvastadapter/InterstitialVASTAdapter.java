// Stand-in for the Yahoo Mobile ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.yahoo.ads.interstitialvastadapter;

import com.yahoo.ads.AdContent;

public class InterstitialVASTAdapter {
    AdContent adContent;
    public AdContent getAdContent() { return adContent; }
}
