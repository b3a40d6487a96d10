/*
 * Builds the VideoPlayer used for rendering: a SimplifiedExoPlayer bound to the given lifecycle,
 * optionally wrapped so that playback follows the view's on-screen visibility.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTrackerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.SimplifiedExoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoPlayer

internal fun VideoPlayer(context: Context, lifecycle: Lifecycle, visibilityAware: Boolean): VideoPlayer {
    val player = SimplifiedExoPlayer(context, lifecycle)
    // With visibilityAware false the bare player is returned, so play() starts it even while
    // off-screen.
    return if (visibilityAware) {
        VisibilityAwareVideoPlayer(player, ViewVisibilityTrackerImpl())
    } else {
        player
    }
}
