package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.view.View
import kotlinx.coroutines.flow.StateFlow

/**
 * Plays one video into [playerView].
 */
internal interface VideoPlayer {
    val playerView: View
    var uriSource: String?
    val isPlaying: StateFlow<Boolean>

    /** True once the video has played to its end. */
    val isPlaybackEnded: StateFlow<Boolean>

    fun play()
    fun pause()
    fun destroy()
}
