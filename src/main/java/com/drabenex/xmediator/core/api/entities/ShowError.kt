/*
 * Lists why an ad show can fail, from a missing or still-loading ad to a network's own failure
 * reason.
 */
package com.drabenex.xmediator.core.api.entities

sealed class ShowError(val message: String) {
    object NotRequested : ShowError("no ad was requested for this placement")
    object Loading : ShowError("the ad is still loading")
    object Capped : ShowError("the ad space is capped")
    object AlreadyUsed : ShowError("the ad was already shown")
    object Destroyed : ShowError("the ad was destroyed")
    /**
     * Only ShowFailed takes a reason at runtime; every other case is a singleton.
     */
    class ShowFailed(reason: String) : ShowError("the network failed to show the ad: $reason")

    override fun toString(): String = "ShowError(${this::class.simpleName}: $message)"
}
