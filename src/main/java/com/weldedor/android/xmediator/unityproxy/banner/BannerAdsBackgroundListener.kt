/*
 * Each banner callback becomes one task submitted to the executor; the text conversions and the
 * InstanceErrorDto are built inside that task, not on the thread that raised the callback.
 */
package com.weldedor.android.xmediator.unityproxy.banner

import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.weldedor.android.xmediator.core.api.BannerAds
import java.util.concurrent.Executor

/** Passes the banner facade's events to the Unity listener on the given executor, as text. */
class BannerAdsBackgroundListener(
    private val listener: UnityBannerAdsListener,
    private val executor: Executor,
) : BannerAds.Listener {
    override fun onLoaded(placementId: String, result: LoadResult) =
        executor.execute { listener.onLoaded(placementId, result.toString()) }

    /**
     * A null load result is passed on as null, and only a present result is turned into text.
     */
    override fun onFailedToLoad(placementId: String, error: LoadError, result: LoadResult?) =
        executor.execute { listener.onFailedToLoad(placementId, InstanceErrorDto.from(error), result?.toString()) }

    override fun onClicked(placementId: String) = executor.execute { listener.onClicked(placementId) }

    /**
     * Unity gets the impression data only as its toString text.
     */
    override fun onImpression(placementId: String, data: ImpressionData) =
        executor.execute { listener.onImpression(placementId, data.toString()) }
}
