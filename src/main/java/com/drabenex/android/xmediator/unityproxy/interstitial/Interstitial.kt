/*
 * Wraps one SDK interstitial for the Unity side. create builds the ad inside a main-thread block
 * and installs a listener that forwards each SDK event to the Unity listener through the callbacks
 * executor. Results and impressions are turned into their toString text, and errors into
 * InstanceErrorDto. load, show and destroy are queued on the same main-thread executor, so they
 * reach the ad only after create's block has stored it. Before that, or after destroy, they do
 * nothing.
 */
package com.drabenex.android.xmediator.unityproxy.interstitial

import android.app.Activity
import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto
import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto
import com.drabenex.android.xmediator.unityproxy.executors.BackgroundThreadExecutor
import com.drabenex.android.xmediator.unityproxy.executors.MainThreadExecutor
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import java.util.concurrent.Executor
import com.drabenex.xmediator.core.api.Interstitial as CoreInterstitial

/**
 * One interstitial for the Unity side: the SDK is called on the main thread, and its callbacks
 * reach the Unity listener on the background executor, loaded results and impressions as text.
 */
class Interstitial(
    private val mainThread: Executor = MainThreadExecutor,
    private val callbacks: Executor = BackgroundThreadExecutor,
) {
    /**
     * Written only inside main-thread blocks. It is null before create's block runs and after
     * destroy.
     */
    private var interstitial: CoreInterstitial? = null

    fun create(activity: Activity, placementId: String, muted: Boolean, autoLoad: Boolean, listener: UnityInterstitialListener) {
        mainThread.execute {
            val ad = CoreInterstitial.create(activity, placementId)
            ad.listener = object : CoreInterstitial.Listener {
                // Each event is posted to the callbacks executor instead of calling the Unity
                // listener on the SDK's thread. With the default BackgroundThreadExecutor, events
                // run one at a time in posting order.
                override fun onLoaded(loadResult: LoadResult) = callbacks.execute { listener.onLoaded(loadResult.toString()) }
                override fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?) =
                    callbacks.execute { listener.onFailedToLoad(InstanceErrorDto.from(loadError), loadResult?.toString()) }
                // Prebidding results are dropped, since the Unity listener has no method for them.
                override fun onPrebiddingFinished(prebiddingResults: PrebiddingResults) {}
                override fun onShowed() = callbacks.execute { listener.onShowed() }
                override fun onFailedToShow(showError: ShowError) = callbacks.execute { listener.onFailedToShow(InstanceErrorDto.from(showError)) }
                override fun onImpression(impressionData: ImpressionData) = callbacks.execute { listener.onImpression(impressionData.toString()) }
                override fun onClicked() = callbacks.execute { listener.onClicked() }
                override fun onDismissed() = callbacks.execute { listener.onDismissed() }
            }
            interstitial = ad
            if (autoLoad) ad.load()
        }
    }

    /**
     * Reads the field directly instead of going through the main-thread executor, so it answers
     * false until create's queued block has run.
     */
    fun isReady(): Boolean = interstitial?.isReady() ?: false

    fun load(dto: CustomPropertiesDto?) = mainThread.execute {
        // A null dto loads with an empty CustomProperties.
        interstitial?.load(dto?.toCustomProperties() ?: CustomProperties())
    }

    fun show(activity: Activity) = mainThread.execute { interstitial?.show(activity) }

    fun show(activity: Activity, adSpace: String) = mainThread.execute { interstitial?.show(activity, adSpace) }

    /**
     * Destroys the SDK ad and then drops the reference, so later load and show calls are no-ops
     * until create runs again.
     */
    fun destroy() = mainThread.execute {
        interstitial?.destroy()
        interstitial = null
    }
}
