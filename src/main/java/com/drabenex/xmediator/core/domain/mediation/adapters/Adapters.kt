package com.drabenex.xmediator.core.domain.mediation.adapters

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

/** An ad unit of one network instance: it loads once and is destroyed when no longer needed. */
interface LoadableAdapter {
    suspend fun load(): Either<AdapterLoadError, Unit>
    fun destroy()
}

/** A full-screen ad unit, shown in its own activity. */
interface FullscreenAdapter : LoadableAdapter, ShowableWithShowParams {
    var showListener: AdapterShowListener?
}

interface InterstitialAdapter : FullscreenAdapter
