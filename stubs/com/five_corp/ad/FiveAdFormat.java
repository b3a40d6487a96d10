// Stand-in for the FiveAd ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.five_corp.ad;

public class FiveAdFormat {}
