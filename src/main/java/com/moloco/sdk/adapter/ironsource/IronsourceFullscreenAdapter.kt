/*
 * Plays the VAST video from an ironSource bid response as a full-screen view. loadAd remembers the
 * activity and parses the bid's markup into a Linear, which isAdAvailable reports on and showAd
 * consumes. showAd lays a visibility-aware player over the activity's content and reports open and
 * show success at once. It then waits on the main scope for playback to end, rewards only for the
 * rewarded format, removes the player and reports close. destroy removes the player and cancels
 * the scope, so a pending wait for the end of playback stops without a close callback.
 */
package com.moloco.sdk.adapter.ironsource

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Linear
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Serves ironSource's full-screen calls: loads the VAST video of the bid response that ironSource
 * hands over, shows it over the activity and, for a rewarded ad, rewards the user when it has
 * played to its end.
 */
class IronsourceFullscreenAdapter(private val logger: AdapterLogger, private val adFormatType: AdFormatType) {
    private val scope = MainScope()
    private var activity: Activity? = null
    private var linear: Linear? = null
    private var player: VideoPlayer? = null

    fun loadAd(adData: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        this.activity = activity
        // The takeIf skips parsing when the SDK is not initialized. Any exception from parsing the
        // JSON or the VAST becomes null, so every failure reaches the listener by the same path.
        val linear = try {
            adData.serverData?.takeIf { Moloco.isInitialized }?.let { Linear.fromVast(Bid.fromBidResponse(it).adm) }
        } catch (e: Exception) {
            MolocoLogger.error("IronsourceFullscreenAdapter", "Malformed bid response", e)
            null
        }
        this.linear = linear
        if (linear == null) {
            log("load failed")
            // An initialized SDK with a null, unparsable or video-less response gets the "No video
            // ad" message.
            listener.onAdLoadFailed(LOAD_FAILED, if (Moloco.isInitialized) "No video ad in the bid response" else "SDK not initialized")
        } else {
            log("loaded")
            listener.onAdLoadSuccess()
        }
    }

    fun isAdAvailable(adData: AdData): Boolean = linear != null

    fun showAd(adData: AdData, listener: RewardedVideoAdListener) {
        val linear = linear
        val activity = activity
        if (linear == null || activity == null) {
            listener.onAdShowFailed(SHOW_FAILED, "No ad loaded")
            return
        }
        // An ad shows once.
        this.linear = null
        // An activity that is no LifecycleOwner falls back to the process lifecycle, so the player
        // always has a lifecycle to follow.
        val lifecycle = (activity as? LifecycleOwner)?.lifecycle ?: ProcessLifecycleOwner.get().lifecycle
        val player = VideoPlayer(activity, lifecycle, visibilityAware = true).also { this.player = it }
        player.uriSource = linear.mediaFileUrl
        activity.addContentView(player.playerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        player.play()
        log("shown")
        listener.onAdOpened()
        listener.onAdShowSuccess()
        scope.launch {
            // Suspends until isPlaybackEnded first emits true. If playback never ends, this keeps
            // waiting until destroy cancels the scope.
            player.isPlaybackEnded.first { it }
            if (adFormatType == AdFormatType.REWARDED) listener.onAdRewarded()
            close()
            listener.onAdClosed()
        }
    }

    fun destroy() {
        close()
        scope.cancel()
    }

    private fun close() {
        player?.let {
            (it.playerView.parent as? ViewGroup)?.removeView(it.playerView)
            it.destroy()
        }
        player = null
    }

    private fun log(event: String) = MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "$adFormatType $event")

    companion object {
        const val LOAD_FAILED = 1001
        const val SHOW_FAILED = 1003
    }
}
