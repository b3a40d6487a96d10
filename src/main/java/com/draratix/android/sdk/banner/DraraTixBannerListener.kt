package com.draratix.android.sdk.banner

import androidx.annotation.Keep

/** The listener of a banner. */
@Keep
interface DraraTixBannerListener
