/*
 * Ad formats, each carrying its lowercase string form in value.
 */
package com.drabenex.xmediator.core.domain.waterfall.entities.request

enum class AdType(val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    APP_OPEN("app_open"),
    NATIVE("native"),
}
