package com.draratix.android.sdk.banner

/** The banner's loadAd forms take the placement's function-to-listener wrapper. */
typealias ResultListener = com.draratix.android.sdk.placement.ResultListener

typealias BannerResultListener = com.draratix.android.sdk.placement.ResultListener
