// Stand-in for the myTarget ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.my.target.common;

public class MyTargetVersion {}
