/*
 * Captures the container, render configuration, ad space and forceLoad flag at construction and,
 * when invoked, passes them unchanged to owner.showAd as a suspend call.
 */
package com.drabenex.xmediator.core.api

import android.view.ViewGroup
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration

internal class NativeShowCoroutine(
    private val owner: Native,
    private val container: ViewGroup,
    private val configuration: NativeRenderConfiguration,
    private val adSpace: String,
    private val forceLoad: Boolean
) {
    suspend operator fun invoke() {
        owner.showAd(
            container = container,
            configuration = configuration,
            adSpace = adSpace,
            forceLoad = forceLoad
        )
    }
}
