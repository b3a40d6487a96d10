// Stand-in for the ironSource mediation SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IronSource {
    static final List<ImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();
    public static void addImpressionDataListener(ImpressionDataListener listener) { impressionDataListeners.add(listener); }
    public static void removeImpressionDataListener(ImpressionDataListener listener) { impressionDataListeners.remove(listener); }
}
