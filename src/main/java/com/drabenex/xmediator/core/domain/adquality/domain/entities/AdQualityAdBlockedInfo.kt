/*
 * Holds the reason an ad was blocked plus optional extras; @JvmOverloads lets Java omit extras.
 */
package com.drabenex.xmediator.core.domain.adquality.domain.entities

class AdQualityAdBlockedInfo @JvmOverloads constructor(
    val reason: String,
    val extras: Map<String, Any>? = null
) {
    override fun toString(): String {
        return "AdQualityAdBlockedInfo(reason=$reason, extras=$extras)"
    }
}
