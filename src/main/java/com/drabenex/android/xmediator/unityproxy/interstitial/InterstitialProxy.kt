/*
 * Exposes interstitial ads through static JVM methods keyed by generated string handles, so a
 * caller holding only a string can drive an ad. create builds an Interstitial, registers it under
 * a random UUID and returns that UUID. Every other call looks the handle up and does nothing, or
 * reports not ready, when the handle is unknown or already destroyed.
 */
package com.drabenex.android.xmediator.unityproxy.interstitial

import android.app.Activity
import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto
import java.util.UUID

object InterstitialProxy {

    private val interstitials = mutableMapOf<String, Interstitial>()

    private var createInterstitial = { Interstitial() }

    @JvmStatic
    fun create(
        activity: Activity,
        placementId: String,
        muted: Boolean,
        autoLoad: Boolean,
        listener: UnityInterstitialListener,
    ): String {

        val uuid = UUID.randomUUID().toString()
        val interstitial = createInterstitial()
        interstitial.create(activity, placementId, muted, autoLoad, listener)

        interstitials[uuid] = interstitial
        return uuid
    }

    @JvmStatic
    fun isReady(instanceId: String) =
        interstitials[instanceId]?.isReady() ?: false

    @JvmStatic
    fun load(instanceId: String, dto: CustomPropertiesDto?) {
        interstitials[instanceId]?.load(dto)
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity) {
        interstitials[instanceId]?.show(activity)
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity, adSpace: String) {
        interstitials[instanceId]?.show(activity, adSpace)
    }

    @JvmStatic
    fun destroy(instanceId: String) {
        // Removing the entry before destroying it means a second destroy with the same handle
        // finds nothing.
        interstitials.remove(instanceId)?.destroy()
    }
}
