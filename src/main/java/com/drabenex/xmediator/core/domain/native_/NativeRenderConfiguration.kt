package com.drabenex.xmediator.core.domain.native_

/** How a native ad is laid out: SMALL shows icon, title, body and call to action; MEDIUM adds the media view. */
class NativeRenderConfiguration(val layout: Layout) {
    enum class Layout { SMALL, MEDIUM }
}
