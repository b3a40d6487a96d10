package com.drabenex.xmediator.core.domain.native_

import android.view.ViewGroup
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.core.Either
import com.weldedor.android.xmediator.core.internal.LoadedAd

/** A loaded native ad: it shows once, in the given view, and reports its impression and clicks to the listener. */
interface NativeAd {
    fun show(
        viewable: ViewGroup,
        configuration: NativeRenderConfiguration,
        customData: String?,
        listener: ShowListener?,
    ): Either<ShowError, NativeShown>

    fun destroy()
}

/** A native ad on screen, with the waterfall load that served it. */
class NativeShown(val result: LoadedAd)
