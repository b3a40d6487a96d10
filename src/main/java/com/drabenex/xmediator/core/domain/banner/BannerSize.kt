package com.drabenex.xmediator.core.domain.banner

/** Size of a banner slot in dp. */
data class BannerSize(val width: Int, val height: Int)
