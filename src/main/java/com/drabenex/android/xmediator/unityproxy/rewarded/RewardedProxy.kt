/*
 * Mirrors the interstitial proxy for rewarded ads: static methods let a caller manage Rewarded
 * instances through random UUID handles. create must come first, since load, show and isReady only
 * act on a handle it registered. Unknown handles are ignored, and isReady returns false for them.
 */
package com.drabenex.android.xmediator.unityproxy.rewarded

import android.app.Activity
import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto
import java.util.UUID

object RewardedProxy {

    private val rewardeds = mutableMapOf<String, Rewarded>()

    private var createRewarded: () -> Rewarded = { Rewarded() }

    @JvmStatic
    fun create(
        activity: Activity,
        placementId: String,
        muted: Boolean,
        autoLoad: Boolean,
        listener: UnityRewardedListener,
    ): String {

        val uuid = UUID.randomUUID().toString()
        val rewarded = createRewarded()
        rewarded.create(activity, placementId, muted, autoLoad, listener)

        rewardeds[uuid] = rewarded
        return uuid
    }

    @JvmStatic
    fun isReady(instanceId: String) = rewardeds[instanceId]?.isReady() ?: false

    @JvmStatic
    fun load(instanceId: String, dto: CustomPropertiesDto?) {
        rewardeds[instanceId]?.load(dto)
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity) {
        rewardeds[instanceId]?.show(activity)
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity, adSpace: String) {
        rewardeds[instanceId]?.show(activity, adSpace)
    }

    @JvmStatic
    fun destroy(instanceId: String) {
        // destroy drops the handle from the map, so later calls with it become no-ops.
        rewardeds.remove(instanceId)?.destroy()
    }
}
