package com.moloco.sdk.publisher

/**
 * Loads an ad from a bid response.
 */
interface AdLoad {
    val isLoaded: Boolean

    fun load(bidResponseJson: String, listener: Listener?)

    interface Listener {
        fun onAdLoadSuccess()
        fun onAdLoadFailed(errorMessage: String)
    }
}

interface Destroyable {
    fun destroy()
}
