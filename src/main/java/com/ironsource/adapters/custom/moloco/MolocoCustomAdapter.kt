/*
 * Initializes the Moloco SDK for ironSource mediation and reports the adapter and SDK versions.
 * When a shared flag shows an earlier success, init reports success at once. Otherwise it logs
 * every configuration entry and starts Moloco with the configured appKey. It then reports the
 * outcome to the listener from Moloco's completion callback, setting the flag only on success.
 */
package com.ironsource.adapters.custom.moloco

import android.content.Context

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.Moloco

class MolocoCustomAdapter : BaseAdapter() {
    override fun getAdapterVersion(): String {
        // Appends a fourth component to the network SDK version, which gives 1.4.1.0.
        return getNetworkSDKVersion() + ".0"
    }

    override fun getNetworkSDKVersion(): String {
        return "1.4.1"
    }

    override fun init(adData: AdData, context: Context, listener: NetworkInitializationListener?) {
        // A failure never sets the flag, so a later init call tries Moloco again.
        if (isMolocoSdkInitialized.get()) {
            listener?.onInitSuccess()
            return
        }

        MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "Initialization start, configuration:")
        adData.configuration.forEach { (key, value) ->
            MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "$key = $value")
        }
        Moloco.initialize(context, adData.configuration["appKey"]?.toString().orEmpty()) {
            val description = it.description
            if (it.initialization == Initialization.SUCCESS) {
                isMolocoSdkInitialized.set(true)
                listener?.onInitSuccess()
                MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "Initialization success. $description")
            } else {
                listener?.onInitFailed(1002, description)
                MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "Initialization failed. $description")
            }
        }

    }
}
