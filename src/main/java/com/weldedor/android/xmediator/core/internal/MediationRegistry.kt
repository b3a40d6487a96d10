/*
 * Maps the network ids the ad server uses to mediation network adapters. Each adapter is built
 * lazily from a fixed factory table and cached. The params passed to initialize are kept per id so
 * ensureInitialized can rerun initialization with them. Only the Loomit simulation id has a
 * factory, so any other id yields UnsupportedType.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.LoomitAdSimulationMediation
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The mediation networks the SDK holds adapters for, by the network id the ad server uses. */
class MediationRegistry {
    private val factories: Map<String, () -> MediationNetwork> = mapOf(LOOMIT_SIMULATION to { LoomitAdSimulationMediation() })
    private val networks = ConcurrentHashMap<String, MediationNetwork>()
    private val parameters = ConcurrentHashMap<String, Map<String, Any?>>()

    /**
     * Returns the cached adapter, building it on first use; an id without a factory returns null
     * and leaves the cache untouched.
     */
    fun network(id: String): MediationNetwork? = factories[id]?.let { networks.getOrPut(id, it) }

    /** Initializes a network with its parameters from the config; an unknown id is UnsupportedType. */
    suspend fun initialize(id: String, params: Map<String, Any?>, context: Context, activity: WeakReference<Activity>): Either<AdapterLoadError, Unit> {
        val network = network(id) ?: return Either.Error(AdapterLoadError.UnsupportedType)
        // Stored before initializing, so a network whose first init fails still has its params
        // when ensureInitialized tries again.
        parameters[id] = params
        val result = network.initialize(params, context, activity)
        XMediatorLogger.info(Category.xMediatorAdsInit) { "Network $id initialized: $result" }
        return result
    }

    /** Initializes a network again before it loads, if its first initialization failed. */
    suspend fun ensureInitialized(id: String, context: Context, activity: WeakReference<Activity>): Either<AdapterLoadError, Unit> {
        val network = network(id) ?: return Either.Error(AdapterLoadError.UnsupportedType)
        // An id that never went through initialize is retried with empty params.
        val params = parameters[id].orEmpty()
        val initialized = network.isInitialized(params, context)
        // Either an error from isInitialized or a false result leads to a fresh initialize.
        return if (initialized is Either.Success && initialized.value) Either.Success(Unit) else network.initialize(params, context, activity)
    }

    companion object {
        const val LOOMIT_SIMULATION = "loomit_simulation"
    }
}
