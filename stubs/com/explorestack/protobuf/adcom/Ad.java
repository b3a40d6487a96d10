// Stand-in for the BidMachine ad SDK's explorestack parts (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.explorestack.protobuf.adcom;

import java.util.ArrayList;
import java.util.List;

public class Ad {
    Display display;
    public Display getDisplay() { return display; }
    Video video;
    public Video getVideo() { return video; }
    String id;
    public String getId() { return id; }
    final List<String> bundle = new ArrayList<>();
    final List<String> adomain = new ArrayList<>();
    public String getBundle(int index) { return bundle.get(index); }
    public String getAdomain(int index) { return adomain.get(index); }
    public static class Display {
        String adm;
        public String getAdm() { return adm; }
    }
    public static class Video {
        String adm;
        public String getAdm() { return adm; }
    }
}
