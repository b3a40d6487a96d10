// Stand-in for the Fyber FairBid ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.fyber;

public class Fyber {
    public static final String RELEASE_VERSION_STRING = "0.0.0";
}
