/*
 * Adapts a VAST show listener so it can serve as a native ad show listener, and fills the auction
 * price into a string, falling back to the unchanged string and logging the error when
 * substitution throws.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.substituteAuctionPrice
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener

internal fun createNativeBannerAdShowListener(delegate: VastAdShowListener): NativeAdShowListener = delegate.wrapVastListener()

/**
 * The returned object implements both listener interfaces, so it can be passed where either is
 * expected; each override calls the receiver through the labeled this, because plain this would be
 * the anonymous object and would call itself.
 */
private fun VastAdShowListener.wrapVastListener(): NativeAdShowListener =
    object : NativeAdShowListener, VastAdShowListener {
        override fun onClick() {
            this@wrapVastListener.onClick()
        }

        override fun onShowError() {
            this@wrapVastListener.onShowError()
        }

        override fun onVastCompletionStatus(complete: Boolean) {
            this@wrapVastListener.onVastCompletionStatus(complete)
        }
    }

internal fun String.substitutePrice(price: Float?): String {
    return try {
        substituteAuctionPrice(this@substitutePrice, price)
    } catch (e: Exception) {
        MolocoLogger.error(message = "String.substituteAuctionPrice() error", cause = e)
        this@substitutePrice
    }
}
