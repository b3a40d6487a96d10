package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.cmp.CMPProvider

/** The consent management platform the app hands in; null until it does. */
object CmpConfig {
    @Volatile
    @JvmStatic
    var bridge: CMPProvider? = null
}
