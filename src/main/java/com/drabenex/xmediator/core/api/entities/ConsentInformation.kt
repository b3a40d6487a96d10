/*
 * Holds the consent settings the app passes to the SDK, with optional CMP debug settings nested
 * inside.
 */
package com.drabenex.xmediator.core.api.entities

/**
 * The two nullable flags use null for "not set", while hasUserConsent and CMP automation default
 * to false.
 */
class ConsentInformation @JvmOverloads constructor(
    val isChildDirected: Boolean? = null,
    val doNotSell: Boolean? = null,
    val hasUserConsent: Boolean = false,
    val isCMPAutomationEnabled: Boolean = false,
    val cmpDebugSettings: CMPDebugSettings? = null,
) {
    override fun toString(): String =
        "ConsentInformation(isChildDirected=$isChildDirected, doNotSell=$doNotSell, hasUserConsent=$hasUserConsent, " +
            "isCMPAutomationEnabled=$isCMPAutomationEnabled, cmpDebugSettings=$cmpDebugSettings)"
}

class CMPDebugSettings(val debugGeography: String?, val testDeviceIds: List<String>) {
    override fun toString(): String = "CMPDebugSettings($debugGeography, $testDeviceIds)"
}
