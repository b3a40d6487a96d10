/*
 * Gates a delegated VideoPlayer on view visibility. A coroutine on a main scope collects
 * visibility changes, while play and pause record the caller's intent in wantsToPlay. Playback
 * runs only while both intent and visibility hold, and destroy cancels the collection before
 * destroying the player.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.view.View

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoPlayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * A null view, or a tracker that yields no flow, gives a single false, so playback never starts
 * through this wrapper.
 */
private fun isVisibleFlow(tracker: ViewVisibilityTracker, view: View?): Flow<Boolean> = view?.let { v ->
    tracker.isVisibleFlow(v) ?: flowOf(false)
} ?: flowOf(false)

/**
 * Plays [player] only while its view is visible: pauses it when the view goes, resumes it when it
 * comes back if playback was asked for.
 */
internal class VisibilityAwareVideoPlayer(
    private val player: VideoPlayer,
    tracker: ViewVisibilityTracker,
) : VideoPlayer by player {
    private val scope = MainScope()
    // Both start false, so a play() before the first visibility emission only records intent.
    private var wantsToPlay = false
    private var isVisible = false

    init {
        scope.launch {
            isVisibleFlow(tracker, player.playerView).collect { visible ->
                isVisible = visible
                // Going invisible pauses but keeps wantsToPlay, so the player resumes when the
                // view becomes visible again.
                if (!visible) player.pause() else if (wantsToPlay) player.play()
            }
        }
    }

    override fun play() {
        wantsToPlay = true
        if (isVisible) player.play()
    }

    override fun pause() {
        wantsToPlay = false
        player.pause()
    }

    override fun destroy() {
        // Cancelling first stops late visibility events from calling play on a destroyed player.
        scope.cancel()
        player.destroy()
    }
}
