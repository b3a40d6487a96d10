/*
 * Answers whether the device has a network connection, both as a one-off check and as a stream of
 * changes. isConnected reads the deprecated active-network info. connectivityChanges wraps a
 * default-network callback in a flow that first sends the current state, then true on each
 * available network and a fresh check on each loss, dropping repeated values.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device is online, now and as it changes; loads and retries wait while offline. */
interface AdsRegistry {
    fun isConnected(): Boolean
    fun connectivityChanges(): Flow<Boolean>
}

class DefaultAdsRegistry(application: Application) : AdsRegistry {
    private val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean = connectivity.activeNetworkInfo?.isConnected == true

    /**
     * The callback is registered only while the flow is collected; awaitClose unregisters it when
     * the collector is cancelled.
     */
    override fun connectivityChanges(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Re-checks instead of sending false, so losing a network while another is still
                // active does not report the device offline.
                trySend(isConnected())
            }
        }
        trySend(isConnected())
        connectivity.registerDefaultNetworkCallback(callback)
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
