/*
 * What XMediatorAds.startWith runs: checks the app key, asks the ad server for the app's config,
 * starts the logger with the config's level, applies toggles, placements and caps, initializes
 * the configured networks and reports the result; placements then start loading (autoload).
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.InitError
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs at most one init at a time. The started flag is cleared only by fail, so after a successful
 * init every later call gets AlreadyInitializing.
 */
class Initializer {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val started = AtomicBoolean(false)

    /**
     * callback gets the init result; networksCallback gets each configured network's init status
     * by network id.
     */
    fun initialize(
        activity: Activity,
        appKey: String,
        settings: InitSettings,
        callback: (InitResult) -> Unit,
        networksCallback: (Map<String, String>) -> Unit,
    ) {
        // The key check comes before the started guard, so a blank key never claims the flag and a
        // corrected call can still proceed.
        if (appKey.isBlank()) {
            XMediatorLogger.error(Category.xMediatorAdsInit) { "Init failed: the app key is empty" }
            callback(InitResult.Failure(InitError.InvalidAppKey))
            return
        }
        // Only the caller whose compareAndSet flips false to true goes on; any concurrent or later
        // caller is turned away at once.
        if (!started.compareAndSet(false, true)) {
            callback(InitResult.Failure(InitError.AlreadyInitializing))
            return
        }
        ServiceLocator.attach(activity)
        // When OverrideSettings holds a value it replaces the app's settings wholesale, test and
        // verbose flags included.
        val flags = InitFlagsMapper.map(settings)
        scope.launch {
            when (val config = ServiceLocator.adServer.config(appKey, flags.test)) {
                is Either.Error -> fail(InitError.ConfigRequestFailed(config.error), callback)
                is Either.Success -> {
                    val body = config.value
                    // The status must equal 200 and app_enabled must not be false; a body without
                    // app_enabled passes. For example {"status":200} starts, while
                    // {"status":200,"app_enabled":false} fails with the body's message or "app
                    // disabled".
                    if (body["status"] != 200 || body["app_enabled"] == false) {
                        fail(InitError.ConfigRejected(body["message"]?.toString() ?: "app disabled"), callback)
                    } else {
                        start(body, flags, activity, callback, networksCallback)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun start(
        config: Map<String, Any?>,
        flags: InitSettings,
        activity: Activity,
        callback: (InitResult) -> Unit,
        networksCallback: (Map<String, String>) -> Unit,
    ) {
        // Matched case-insensitively by name: "warn" picks WARN. A missing or unknown log_level
        // falls back to INFO.
        val level = Level.values().firstOrNull { it.name.equals(config["log_level"] as? String, true) } ?: Level.INFO
        // enableLogs is always true here, so the config's level applies unless the verbose flag
        // turns on every level.
        XMediatorLogger.startWith(enableLogs = true, debugMode = flags.verbose, settings = LogSettings(level))
        XMediatorLogger.info(Category.xMediatorAdsInit) { "Config received for session ${config["session_id"]}" }
        XMediatorToggles.apply((config["toggles"] as? List<String>).orEmpty())
        val adsConfig = ServiceLocator.adsConfig
        val networks = (config["networks"] as? List<Map<String, Any?>>).orEmpty()
        // Networks are initialized one after another in list order. Each status is "initialized"
        // or "failed: " plus the error, keyed by network id, and a repeated id keeps its last
        // status.
        val statuses = networks.associate { network ->
            val id = network["id"] as String
            val result = ServiceLocator.mediationRegistry.initialize(
                id, (network["params"] as? Map<String, Any?>).orEmpty(), activity.application, ServiceLocator.activity
            )
            id to if (result is Either.Success) "initialized" else "failed: ${(result as Either.Error).error}"
        }
        networksCallback(statuses)
        // These flags are raised only after every listed network has reported its status.
        ServiceLocator.isSdkInitialized = true
        ServiceLocator.isSdkReady = true
        ServiceLocator.eventRecorder.value.recordSession(ServiceLocator.adServer.appKey)
        AdQualityServiceProvider.service.start(activity, ServiceLocator.adServer.appKey)
        ServiceLocator.reportDispatcher.dispatch("init", mapOf("networks" to statuses, "test" to flags.test))
        // The placements start loading once the facades see the config.
        adsConfig.update(config)
        // Success is reported last, after the config update that lets the placements start
        // loading.
        callback(InitResult.Success)
    }

    /**
     * Clears started after switching the logger to its init-failed mode, so initialize may be
     * called again.
     */
    private fun fail(error: InitError, callback: (InitResult) -> Unit) {
        XMediatorLogger.error(Category.xMediatorAdsInit) { "Init failed: $error" }
        XMediatorLogger.startWithInitFailed()
        started.set(false)
        callback(InitResult.Failure(error))
    }
}

/** Init flags overridden from the debugging suite, if any. */
object OverrideSettings {
    /**
     * Volatile so a value set on another thread is seen by the next map call.
     */
    @Volatile
    var current: InitSettings? = null
}

object InitFlagsMapper {
    fun map(settings: InitSettings): InitSettings = OverrideSettings.current ?: settings
}
