package com.drabenex.xmediator.core.domain.adquality.domain.service

/** The ad-quality service the SDK hands its shown ads to; AdQualityServiceProvider holds the current one. */
interface AdQualityService
