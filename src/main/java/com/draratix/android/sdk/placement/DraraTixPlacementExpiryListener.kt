package com.draratix.android.sdk.placement

import androidx.annotation.Keep

/** Set on a placement to learn when it expires. */
@Keep
interface DraraTixPlacementExpiryListener
