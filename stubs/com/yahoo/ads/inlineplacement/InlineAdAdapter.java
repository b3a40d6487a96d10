// Stand-in for the Yahoo Mobile ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.yahoo.ads.inlineplacement;

public class InlineAdAdapter {
    public interface InlineAdAdapterListener {}
}
