package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

/**
 * Represents the state of all VAST tracking fields for this ad. Contains all tracking beacons
 * which are tracked in particular parts of the video playback.
 */
class AdVastTrackerState(
    val impressions: List<String>?,
    val close: List<String>?,
    val errors: List<String>?,
    val clicks: List<String>?,
)
