// Stand-in for the Yahoo Mobile ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.yahoo.ads;

import java.util.Map;

public class AdContent {
    String content;
    public String getContent() { return content; }
    Map<String, Object> metadata;
    public Map<String, Object> getMetadata() { return metadata; }
}
