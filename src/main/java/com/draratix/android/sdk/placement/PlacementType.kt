/*
 * The three kinds of placement: interstitial, rewarded and banner.
 */
package com.draratix.android.sdk.placement

import androidx.annotation.Keep

@Keep
enum class PlacementType {
    INTERSTITIAL,
    REWARDED,
    BANNER,
}
