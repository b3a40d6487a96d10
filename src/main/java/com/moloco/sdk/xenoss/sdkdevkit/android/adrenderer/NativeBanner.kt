package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * An ad rendered from markup as a view; [adShowListener] hears of its clicks and show errors.
 */
abstract class Banner<L : VastAdShowListener>(context: Context) : FrameLayout(context), AdLoad {
    abstract var adShowListener: L?

    /** True while the ad's view is attached to a window and so shown. */
    abstract val isAdDisplaying: StateFlow<Boolean>

    abstract fun destroy()
}

/**
 * Renders a native ad's markup: loads it, builds its view with [nativeAdViewProvider] and, once
 * the view is shown, records the impression. Load fails when the provider can build no view.
 */
class NativeBanner(
    context: Activity,
    userEventBuilder: CustomUserEventBuilderService,
    vastAdMarkup: String,
    private val nativeAdViewProvider: NativeAdViewProvider,
    externalLinkHandler: ExternalLinkHandler,
    serverBurlWithVars: (String) -> String,
) : Banner<NativeAdShowListener>(context) {
    private val activity = context
    private val builder = userEventBuilder
    private val scope = MainScope()
    private val nativeAd = NativeAd(context, vastAdMarkup, scope, externalLinkHandler, serverBurlWithVars)
    private val displaying = MutableStateFlow(false)

    override var adShowListener: NativeAdShowListener? = null
    override val isLoaded: StateFlow<Boolean> get() = nativeAd.isLoaded
    override val isAdDisplaying: StateFlow<Boolean> get() = displaying

    override fun load(timeout: Duration, listener: AdLoad.Listener?) {
        nativeAd.load(timeout, object : AdLoad.Listener {
            override fun onLoad() {
                val view = nativeAd.preparedAssets?.let { assets ->
                    nativeAdViewProvider.createNativeAdView(
                        activity,
                        builder,
                        assets,
                        onAssetClick = { assetId ->
                            if (nativeAd.handleAssetClick(assetId)) adShowListener?.onClick()
                        },
                        onVastCompletionStatus = { adShowListener?.onVastCompletionStatus(it) },
                        privacyEnabled = nativeAd.privacyButtonRequired,
                        onPrivacyClick = nativeAd::handlePrivacyClick,
                        onError = { adShowListener?.onShowError() },
                    )
                }
                if (view == null) {
                    listener?.onLoadError()
                } else {
                    addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                    listener?.onLoad()
                    showIfReady()
                }
            }

            override fun onLoadError() {
                listener?.onLoadError()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showIfReady()
    }

    /** The ad shows once its view exists and is in a window; its impression is recorded then. */
    private fun showIfReady() {
        if (isAttachedToWindow && childCount > 0 && !displaying.value) {
            displaying.value = true
            nativeAd.trackImpression()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        displaying.value = false
    }

    override fun destroy() {
        removeAllViews()
        nativeAdViewProvider.destroy()
        scope.cancel()
    }
}
