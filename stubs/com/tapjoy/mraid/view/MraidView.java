// Stand-in for the Tapjoy ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.tapjoy.mraid.view;

public class MraidView {}
