// Stand-in for the Fyber FairBid ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.fyber.ads.ofw;

public class OfferWallActivity {}
