package com.drabenex.xmediator.core.domain.adquality.domain.service

import android.content.Context
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/** The ad-quality service the SDK hands its shown ads to; AdQualityServiceProvider holds the current one. */
interface AdQualityService {
    /** Started by the SDK's init with the app key. */
    fun start(context: Context, appKey: String)

    /** An ad the SDK showed. */
    fun adShown(placementId: String, adType: AdType)
}
