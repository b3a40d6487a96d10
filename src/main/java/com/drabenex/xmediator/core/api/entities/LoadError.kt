/*
 * Lists why an ad load can fail, each reason with a fixed message or one built from the HTTP
 * error.
 */
package com.drabenex.xmediator.core.api.entities

sealed class LoadError(val message: String) {
    object AlreadyUsed : LoadError("the ad was already loaded")
    object NoFill : LoadError("no instance filled")
    object AppDisabled : LoadError("the app is disabled on the server")
    object PlacementDisabled : LoadError("the placement is disabled on the server")
    class RequestFailed(val cause: HttpError) : LoadError("the waterfall request failed: $cause")

    /**
     * Prints the simple class name and the message, e.g. "LoadError(NoFill: no instance filled)".
     */
    override fun toString(): String = "LoadError(${this::class.simpleName}: $message)"
}
