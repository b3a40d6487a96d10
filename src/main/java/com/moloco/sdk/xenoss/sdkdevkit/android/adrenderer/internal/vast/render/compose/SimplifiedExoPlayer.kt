/*
 * Mirrors the player's playing state and end of playback into state flows through one player
 * listener. Playback follows two inputs: the caller's play/pause request, kept in wantsToPlay, and
 * the lifecycle. A lifecycle pause halts the player without dropping the request, so resume
 * restarts it. Setting uriSource loads and prepares a new item, and lifecycle destruction calls
 * destroy.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.content.Context
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [VideoPlayer] on media3's ExoPlayer that plays only while [lifecycle] is resumed and is
 * released when it is destroyed.
 */
internal class SimplifiedExoPlayer(context: Context, private val lifecycle: Lifecycle) : VideoPlayer, DefaultLifecycleObserver {
    private val exoPlayer = ExoPlayer.Builder(context).build()
    private val playing = MutableStateFlow(false)
    private val ended = MutableStateFlow(false)
    /**
     * The caller's last request, not the actual playback state; only play and pause change it.
     */
    private var wantsToPlay = false

    override val playerView: View = SurfaceView(context).also { exoPlayer.setVideoSurfaceView(it) }
    override val isPlaying: StateFlow<Boolean> get() = playing
    override val isPlaybackEnded: StateFlow<Boolean> get() = ended

    override var uriSource: String? = null
        set(value) {
            field = value
            // Cleared so a new source does not report the old one's end. A null source clears only
            // the field and this flag, leaving the player's current item in place.
            ended.value = false
            value?.let {
                exoPlayer.setMediaItem(MediaItem.fromUri(it))
                exoPlayer.prepare()
            }
        }

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing.value = isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) ended.value = true
            }
        })
        lifecycle.addObserver(this)
    }

    override fun play() {
        wantsToPlay = true
        // Before resume the request is only remembered, and onResume starts playback.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) exoPlayer.play()
    }

    override fun pause() {
        wantsToPlay = false
        exoPlayer.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (wantsToPlay) exoPlayer.play()
    }

    override fun onPause(owner: LifecycleOwner) {
        exoPlayer.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) = destroy()

    override fun destroy() {
        lifecycle.removeObserver(this)
        exoPlayer.release()
    }
}
