/*
 * Builds a video native ad view: a VAST video above the small native template, hosted by
 * ComposeAdHost so any activity can show it. createNativeAdView returns null, before any player is
 * made, when the video asset is missing or Linear.fromVast gives null. It also returns null when
 * the title, icon or CTA is missing, while body and rating may be absent. Otherwise it starts a
 * visibility-aware player at once and reports VAST completion when playback first ends. The
 * provider keeps only the newest player, which destroy releases along with the scope.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.publisher.nativead.NativeAdRequirements
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmall
import com.moloco.sdk.internal.publisher.nativead.ui.withOptionalClick
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeOrtbResponse
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Linear
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer as createVideoPlayer

/**
 * Builds the video native ad: the VAST video, playing while it is on screen, above the small
 * template. A click on the video opens the VAST click-through with [externalLinkHandler].
 */
internal class VideoAdViewProvider(private val externalLinkHandler: ExternalLinkHandler) : NativeAdViewProvider {
    private val scope = MainScope()
    private var player: VideoPlayer? = null

    override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: PreparedNativeAssets,
        onAssetClick: (Int) -> Unit,
        onVastCompletionStatus: (Boolean) -> Unit,
        privacyEnabled: Boolean,
        onPrivacyClick: () -> Unit,
        onError: (Int) -> Unit
    ): View? {
        // Video, title, icon and CTA are required; body and rating are optional.
        val video = assets.allNonFailedAssets[NativeAdRequirements.videoAsset().id]?.originAsset as? NativeOrtbResponse.Asset.Video
        val linear = video?.let { Linear.fromVast(it.vastTag) } ?: return null
        // A return inside these arguments exits createNativeAdView itself, so a missing required
        // element yields null before the player is created.
        val data = NativeAdData(
            title = NativeAssetMappers.mapTitle(assets, onAssetClick) ?: return null,
            body = NativeAssetMappers.mapBody(assets, onAssetClick),
            icon = NativeAssetMappers.mapIcon(assets, onAssetClick) ?: return null,
            rating = NativeAssetMappers.mapRating(assets, onAssetClick),
            cta = NativeAssetMappers.mapCta(assets, onAssetClick) ?: return null,
            onMainClick = NativeAssetMappers.mapAssetClick(onAssetClick),
            onSecondaryClick = NativeAssetMappers.mapPrivacyClick(privacyEnabled, onPrivacyClick),
        )

        val lifecycle = (activity as? LifecycleOwner)?.lifecycle ?: ProcessLifecycleOwner.get().lifecycle
        // The field holds the newest player so that destroy can release it.
        val player = createVideoPlayer(activity, lifecycle, visibilityAware = true).also { this.player = it }
        player.uriSource = linear.mediaFileUrl
        player.play()
        scope.launch {
            player.isPlaybackEnded.first { it }
            // Reported at most once, because first stops collecting after the first true.
            onVastCompletionStatus(true)
        }
        // Null when the VAST has no click-through URL; otherwise a click passes that URL to
        // externalLinkHandler.
        val onVideoClick = linear.clickThroughUrl?.let { url -> { externalLinkHandler(url) } }

        return ComposeAdHost.create(activity) { modifier ->
            Column(modifier) {
                AndroidView(
                    factory = { player.playerView },
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).withOptionalClick(onVideoClick),
                )
                NativeSmall(data = data)
            }
        }
    }

    override fun destroy() {
        scope.cancel()
        player?.destroy()
        player = null
    }
}
