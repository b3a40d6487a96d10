package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

/**
 * The state of a VAST companion creative: the resource it shows, where a click goes and whether
 * it is on screen.
 */
internal class CompanionState(
    val resourceUrl: String,
    val clickThroughUrl: String?,
    val isShown: Boolean,
)
