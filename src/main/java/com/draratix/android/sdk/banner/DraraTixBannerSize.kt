package com.draratix.android.sdk.banner

import androidx.annotation.Keep

/** The physical dimensions of a banner, in dp. */
@Keep
data class DraraTixBannerSize(val width: Int, val height: Int)
