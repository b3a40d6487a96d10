package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.adquality.domain.service.AdQualityService

/** The service in place until an ad-quality SDK registers one: it checks nothing. */
class DefaultAdQualityService : AdQualityService
