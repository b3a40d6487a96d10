package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

/**
 * Controls a rendered video ad's playback; destroy releases it.
 */
interface AdController {
    fun destroy()
}
