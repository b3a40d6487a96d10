package com.moloco.sdk.publisher

/**
 * Told when a banner's ad shows, fails to show, or is clicked.
 */
interface BannerAdShowListener {
    fun onAdShowSuccess()
    fun onAdShowFailed()
    fun onAdClicked()
}
