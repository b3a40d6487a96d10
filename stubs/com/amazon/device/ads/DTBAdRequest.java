// Stand-in for the Amazon Publisher Services ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.amazon.device.ads;

public class DTBAdRequest {}
