// Stand-in for the ironSource mediation SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {}
