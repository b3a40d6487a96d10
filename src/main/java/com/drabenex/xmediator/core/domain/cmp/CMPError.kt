package com.drabenex.xmediator.core.domain.cmp

/** Why a consent flow step failed. */
sealed class CMPError(val message: String) {
    class ShowPrivacyFormFailed(val reason: String) : CMPError("Privacy form failed: $reason")
    class GatherConsentFailed(val reason: String) : CMPError("Consent gathering failed: $reason")

    override fun toString(): String = message
}

/** What the CMP provider is asked with when it updates its consent information. */
class CMPParams(val isChildDirected: Boolean?, val debugGeography: String?, val testDeviceIds: List<String>) {
    override fun toString(): String = "CMPParams(isChildDirected=$isChildDirected, debugGeography=$debugGeography, testDeviceIds=$testDeviceIds)"
}
