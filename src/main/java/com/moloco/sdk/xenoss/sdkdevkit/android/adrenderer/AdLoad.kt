package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * Loads an ad from its markup within a time limit.
 */
interface AdLoad {
    val isLoaded: StateFlow<Boolean>

    fun load(timeout: Duration, listener: Listener?)

    interface Listener {
        fun onLoad()
        fun onLoadError()
    }
}
