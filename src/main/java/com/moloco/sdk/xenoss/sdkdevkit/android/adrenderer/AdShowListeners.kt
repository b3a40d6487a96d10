package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/**
 * Told when an ad rendered from markup is clicked, fails to show, or (for video) plays to its end
 * or not.
 */
interface VastAdShowListener {
    fun onClick()
    fun onShowError()
    fun onVastCompletionStatus(complete: Boolean)
}

/** The show listener of native ads. */
interface NativeAdShowListener : VastAdShowListener
