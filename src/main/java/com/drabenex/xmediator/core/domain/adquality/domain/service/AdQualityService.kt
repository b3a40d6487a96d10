package com.drabenex.xmediator.core.domain.adquality.domain.service

/** The ad-quality service the SDK hands its shown ads to. */
interface AdQualityService {
    val name: String
}
