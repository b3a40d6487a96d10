/*
 * Wraps a NativeAdLoader built from the ad markup, exposing its load state and prepared assets,
 * and sends privacy and asset clicks to the external link handler. A single NativeAdTracker is
 * built lazily from the loader's parsed response, and both impression and click tracking go
 * through it. When the loader has no parsed response yet, privacy, click and tracking calls do
 * nothing or return false.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.app.Activity

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

internal class NativeAdImpl(
    activity: Activity,
    adm: String,
    scope: CoroutineScope,
    private val externalLinkHandler: ExternalLinkHandler,
    private val impressionTrackingUrlTransformer: (url: String) -> String
) : NativeAd {
    private val adLoader = NativeAdLoader(activity, adm, scope)

    /**
     * Set by getTracker on first successful use and then reused.
     */
    private var tracker: NativeAdTracker? = null

    override val isLoaded: StateFlow<Boolean>
        get() = adLoader.isLoaded

    override fun load(timeout: Duration, listener: AdLoad.Listener?) {
        adLoader.load(timeout, listener)
    }

    override val preparedAssets: PreparedNativeAssets?
        get() = adLoader.getPreparedNativeAssets()

    override val privacyButtonRequired: Boolean
        get() = adLoader.getNativeOrtbResponse()?.privacyUrl != null

    override fun handlePrivacyClick() {
        adLoader.getNativeOrtbResponse()?.privacyUrl?.let {
            externalLinkHandler.invoke(it)
        }
    }

    override fun trackImpression() {
        getTracker()?.trackImpressions()
    }

    /**
     * Prefers the link of the clicked asset and falls back to the ad-level link, then opens it and
     * tracks the click.
     */
    override fun handleAssetClick(assetId: Int?): Boolean {
        var link: NativeOrtbResponse.Link? = null

        if (assetId != null) {
            // Looks up assetId among the assets that did not fail preparation; a failed asset or
            // one without its own link leaves link null.
            link = adLoader.getPreparedNativeAssets()?.allNonFailedAssets?.get(assetId)?.originAsset?.link
        }

        if (link == null) {
            // Covers a null assetId as well as an asset with no link, e.g. a click on the ad's
            // background.
            link = adLoader.getNativeOrtbResponse()?.link
        }

        if (link == null) {
            // False means nothing was opened and no click was tracked.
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
            // Returns null without caching anything, so a later call can still build the tracker
            // once the response exists.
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
