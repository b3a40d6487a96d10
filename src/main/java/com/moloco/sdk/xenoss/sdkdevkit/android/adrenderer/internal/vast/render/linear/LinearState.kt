package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Linear

/**
 * Contains the state of the linear asset.
 */
internal class LinearState(
    val linear: Linear,
    val positionMillis: Int,
    val mute: Boolean,
)
