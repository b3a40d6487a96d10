// Stand-in for the Facebook Audience Network ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.facebook.ads;

public class AdSettings {}
