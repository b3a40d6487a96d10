// Stand-in for the Yahoo Mobile ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.yahoo.ads.vastcontroller;

public class VASTController {
    VASTControllerListener listener;
    public void setListener(VASTControllerListener listener) { this.listener = listener; }
    public interface VASTControllerListener {}
}
