package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.app.Activity

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class NativeAdImpl(
    activity: Activity,
    adm: String,
    scope: CoroutineScope,
    private val externalLinkHandler: ExternalLinkHandler,
    private val impressionTrackingUrlTransformer: (url: String) -> String
) : NativeAd {
    private val adLoader = NativeAdLoader(activity, adm, scope)

    private var tracker: NativeAdTracker? = null

    override fun isLoaded(): StateFlow<Boolean> {
        return adLoader.isLoaded()
    }

    override fun load_VtjQ1oo(timeoutMillis: Long, listener: AdLoad.Listener?) {
        adLoader.load_VtjQ1oo(timeoutMillis, listener)
    }

    override fun getPreparedAssets(): PreparedNativeAssets? {
        return adLoader.getPreparedNativeAssets()
    }

    override fun getPrivacyButtonRequired(): Boolean {
        return adLoader.getNativeOrtbResponse()?.privacyUrl != null
    }

    override fun handlePrivacyClick() {
        adLoader.getNativeOrtbResponse()?.privacyUrl?.let {
            externalLinkHandler.invoke(it)
        }
    }

    override fun trackImpression() {
        getTracker()?.trackImpressions()
    }

    override fun handleAssetClick(assetId: Int?): Boolean {
        var link: NativeOrtbResponse.Link? = null

        if (assetId != null) {
            link = adLoader.getPreparedNativeAssets()?.allNonFailedAssets?.get(assetId)?.originAsset?.link
        }

        if (link == null) {
            link = adLoader.getNativeOrtbResponse()?.link
        }

        if (link == null) {
            return false
        }

        // Open the ad link via the external link handler
        externalLinkHandler(link.url)

        // Track ad link click
        getTracker()?.trackLink(link)

        return true
    }

    private fun getTracker(): NativeAdTracker? {
        if (tracker == null) {
            val response = adLoader.getNativeOrtbResponse() ?: return null
            tracker = NativeAdTracker(
                impressionTrackingUrls = response.impressionTrackerUrls,
                eventTrackers = response.eventTrackers,
                transformer = impressionTrackingUrlTransformer,
            )
        }

        return tracker
    }
}
