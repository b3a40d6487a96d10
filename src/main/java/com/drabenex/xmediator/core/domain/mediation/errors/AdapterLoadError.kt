package com.drabenex.xmediator.core.domain.mediation.errors

/** Why an adapter could not be created, initialized or loaded. */
sealed class AdapterLoadError(val message: String) {
    object UnsupportedType : AdapterLoadError("unsupported ad type")
    object Initialization : AdapterLoadError("network initialization failed")
    object NoFill : AdapterLoadError("no fill")
    class InvalidParameters(reason: String) : AdapterLoadError("invalid parameters: $reason")

    override fun toString(): String = "AdapterLoadError($message)"
}
