package com.drabenex.xmediator.core.api.entities

/** test: the ad server answers with test ads; verbose: the SDK logs at debug level. */
class InitSettings @JvmOverloads constructor(
    val test: Boolean = false,
    val verbose: Boolean = false,
)
