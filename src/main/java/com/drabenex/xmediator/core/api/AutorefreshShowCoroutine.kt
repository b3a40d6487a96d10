/*
 * Shows an already-loaded native ad in the owner's current container during autorefresh, running
 * on the coroutine context the owner holds at the time of invocation. On success it records the ad
 * with the autorefresh listener, then reports load, show and the result to the owner in that
 * order. On failure it destroys the ad and re-renders the owner's refresh strategy into the
 * existing viewable. If there is no container, it logs an error and destroys the ad.
 */
package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.native_.NativeAd
import com.drabenex.xmediator.core.utils.logging.Level
import com.weldedor.android.xmediator.core.internal.LoadResultMapper
import com.weldedor.android.xmediator.core.internal.PresentationParams
import com.weldedor.android.xmediator.core.internal.Viewable
import kotlinx.coroutines.withContext

internal class AutorefreshShowCoroutine(
    private val owner: Native,
    private val ad: NativeAd,
    private val renderData: PresentationParams,
    private val listener: Native.AutorefreshListener
) {
    suspend operator fun invoke() {
        val context = owner.contexts.context.value
        withContext(context) {
            // The previous ad's views are removed before the container is read again, so the new
            // ad renders into an empty container.
            owner.viewHolder.view?.removeAllViews()
            val viewable = owner.viewHolder.view
            if (viewable != null) {
                when (val result = ad.show(
                    viewable,
                    renderData.configuration,
                    renderData.customData,
                    owner.listener
                )) {
                    is Either.Success -> {
                        owner.log(Level.INFO) { successMessage(renderData) }
                        // The current ad is recorded before listeners are notified, so callbacks
                        // already see the new ad.
                        with(listener) { setCurrentAd(ad) }
                        owner.listener?.onLoaded(LoadResultMapper.toLoadResult(result.value.result))
                        owner.listener?.onShowed()
                        owner.handleResult(result.value)
                    }

                    is Either.Error -> {
                        owner.logger.log(Level.INFO) { failureMessage(renderData, result) }
                        ad.destroy()
                        // If the view is not a Viewable, the block exits after logging; the ad has
                        // already been destroyed.
                        val brokenViewable = owner.viewHolder.view as? Viewable ?: return@withContext owner.log(Level.ERROR) { viewableMissingMessage() }
                        // Without a refresh strategy, nothing is re-rendered after a failure.
                        owner.refreshStrategy?.let { strategy ->
                            owner.renderer.render(strategy, brokenViewable)
                        }
                    }
                }
            } else {
                owner.log(Level.ERROR) { containerMissingMessage() }
                // The ad cannot be shown without a container, so it is destroyed here.
                ad.destroy()
            }
        }
    }

    private fun containerMissingMessage() = "Show autorefresh failed. Container is null"

    private fun viewableMissingMessage() = "Cannot reconfigure autorefresh. Viewable is null"

    private fun successMessage(data: PresentationParams): String {
        return "Show autorefresh success. { layout: ${data.configuration.layout} }"
    }

    private fun failureMessage(data: PresentationParams, nativeError: Either.Error<*>): String {
        return "Show autorefresh failure. { layout: ${data.configuration.layout}, error: ${nativeError.error} }"
    }
}
