/*
 * Creates the publisher-facing AdLoad for one ad unit. Each load launches on the given scope and
 * parses the bid response. It then asks recreateXenossNativeAd for a fresh renderer ad and loads
 * it with a ten-second timeout, passing the outcome to the optional listener. A malformed response
 * is logged and reported without creating an ad. isLoaded reads the newest ad's load state and is
 * false before any ad exists.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.publisher.AdLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad as XenossAdLoad

private val LOAD_TIMEOUT = 10.seconds

/**
 * The publisher's load: reads the bid response, has [recreateXenossNativeAd] make the ad for the
 * bid and loads it, telling the listener how the load went.
 */
internal fun createAdLoad(
    coroutineScope: CoroutineScope,
    adUnitId: String,
    recreateXenossNativeAd: (Bid) -> XenossAdLoad,
): AdLoad = object : AdLoad {
    private var ad: XenossAdLoad? = null

    override val isLoaded: Boolean get() = ad?.isLoaded?.value == true

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        coroutineScope.launch {
            val bid = try {
                Bid.fromBidResponse(bidResponseJson)
            } catch (e: Exception) {
                MolocoLogger.error("AdLoad", "$adUnitId: malformed bid response", e)
                listener?.onAdLoadFailed("$adUnitId: malformed bid response")
                return@launch
            }
            // The ad is stored before its load finishes, so isLoaded follows the newest ad from
            // the start.
            ad = recreateXenossNativeAd(bid).also {
                it.load(LOAD_TIMEOUT, object : XenossAdLoad.Listener {
                    override fun onLoad() {
                        listener?.onAdLoadSuccess()
                    }

                    override fun onLoadError() {
                        listener?.onAdLoadFailed("$adUnitId: the ad could not be loaded")
                    }
                })
            }
        }
    }
}
