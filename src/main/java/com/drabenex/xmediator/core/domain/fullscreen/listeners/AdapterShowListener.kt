package com.drabenex.xmediator.core.domain.fullscreen.listeners

/** What a network's full-screen ad reports while it is shown. */
interface AdapterShowListener {
    fun onShowed()
    fun onClicked()
    fun onDismissed()
    fun onFailedToShow(reason: String)
}
