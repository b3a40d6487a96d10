// Stand-in for the BidMachine ad SDK's explorestack parts (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.explorestack.iab.mraid;

public class MraidInterstitial {}
