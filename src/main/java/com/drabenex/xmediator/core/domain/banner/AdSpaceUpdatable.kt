package com.drabenex.xmediator.core.domain.banner

/** A banner adapter that can take a new ad space while its ad is shown. */
interface AdSpaceUpdatable {
    fun updateAdSpace(adSpace: String?)
}
