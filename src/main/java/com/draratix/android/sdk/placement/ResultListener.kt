package com.draratix.android.sdk.placement

/** Hands an ad load result to a function, for the loadAd forms that take one. */
class ResultListener(private val callback: (Boolean) -> Unit) : DraraTixLoadAdListener {
    override fun onLoadResult(isLoaded: Boolean) = callback(isLoaded)
}

typealias BidResultListener = ResultListener
