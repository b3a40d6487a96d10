package com.draratix.android.sdk.placement

import androidx.annotation.Keep

/** Passed to showAd for the events of showing an ad. */
@Keep
interface DraraTixShowListener
