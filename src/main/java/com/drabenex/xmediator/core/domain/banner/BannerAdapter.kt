package com.drabenex.xmediator.core.domain.banner

import android.view.View
import com.drabenex.xmediator.core.domain.mediation.adapters.LoadableAdapter

interface BannerAdapter : LoadableAdapter {
    val view: View
}
