package com.drabenex.xmediator.core.domain.banner

import android.view.View
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.LoadableAdapter

/** A network's banner: its view (null if it has none), and its show events (onShowed is the network's impression). */
interface BannerAdapter : LoadableAdapter {
    val view: View?

    /** Whether the network reports its own impression through onShowed. */
    val networkImpressionAware: Boolean get() = false

    fun setShowListener(listener: AdapterShowListener)
}
