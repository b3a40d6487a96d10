// Stand-in for the ironSource mediation SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

public class ImpressionData {
    JSONObject allData;
    public JSONObject getAllData() { return allData; }
}
