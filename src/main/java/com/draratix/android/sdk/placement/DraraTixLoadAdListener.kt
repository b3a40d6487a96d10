package com.draratix.android.sdk.placement

import androidx.annotation.Keep

/** Notified with the result of an ad load: true if the ad was loaded, false if it failed. */
@Keep
interface DraraTixLoadAdListener {
    fun onLoadResult(isLoaded: Boolean)
}
