// Stand-in for the Tapjoy ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.tapjoy;

public class TJPlacement {
    String name;
    public String getName() { return name; }
    TJPlacementListener listener;
    public TJPlacementListener getListener() { return listener; }
    TJPlacementVideoListener videoListener;
    public TJPlacementVideoListener getVideoListener() { return videoListener; }
    public void setVideoListener(TJPlacementVideoListener videoListener) { this.videoListener = videoListener; }
}
