package com.drabenex.xmediator.core.domain.native_

import android.view.ViewGroup
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.LoadableAdapter

interface NativeAdapter : LoadableAdapter {
    /** Puts the loaded ad's views (its native assets) into the container; its impression and clicks go to the listener. */
    fun render(container: ViewGroup, configuration: NativeRenderConfiguration, listener: AdapterShowListener)
}
