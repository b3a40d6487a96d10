package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the ad server's init answer configured: the app's placements by ad type, the networks to
 * initialize and the impression caps per ad space. Parts that autoload register with onReady and
 * are called once the config is in (at once if it already is).
 */
class AdsConfig {
    class PlacementConfig(val id: String, val adType: AdType, val enabled: Boolean)

    val placements = ConcurrentHashMap<String, PlacementConfig>()
    val caps = ConcurrentHashMap<String, Int>()
    val networks = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
    private val readyListeners = CopyOnWriteArrayList<(AdsConfig) -> Unit>()

    @Volatile
    var adRepository = AdRepositoryConfig.from(null)

    @Volatile
    var isReady = false
        private set

    fun placementsOf(adType: AdType): List<String> = placements.values.filter { it.adType == adType && it.enabled }.map { it.id }

    fun onReady(listener: (AdsConfig) -> Unit) {
        val ready = synchronized(readyListeners) {
            readyListeners.add(listener)
            isReady
        }
        if (ready) listener(this)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun update(config: Map<String, Any?>) {
        placements.clear()
        (config["placements"] as? List<Map<String, Any?>>).orEmpty().forEach { p ->
            val type = AdType.values().firstOrNull { it.value == p["ad_type"] } ?: return@forEach
            val id = p["id"] as String
            placements[id] = PlacementConfig(id, type, p["enabled"] != false)
        }
        caps.clear()
        (config["caps"] as? Map<String, Number>).orEmpty().forEach { (space, max) -> caps[space] = max.toInt() }
        networks.clear()
        (config["networks"] as? List<Map<String, Any?>>).orEmpty().forEach {
            networks.add(it["id"] as String to (it["params"] as? Map<String, Any?>).orEmpty())
        }
        adRepository = AdRepositoryConfig.from(config["ad_repository"] as? Map<String, Any?>)
        val listeners = synchronized(readyListeners) {
            isReady = true
            readyListeners.toList()
        }
        listeners.forEach { it(this) }
    }
}

/** Impressions shown per ad space in this session, against the caps of the config. */
class FrequencyCaps(private val config: AdsConfig) {
    class CapCheck(val cappedSpaces: List<String>)

    private val impressions = ConcurrentHashMap<String, Int>()

    fun check(adType: AdType, adSpace: String?): CapCheck {
        if (adSpace == null) return CapCheck(emptyList())
        val max = config.caps[adSpace] ?: config.caps[adType.value] ?: return CapCheck(emptyList())
        return CapCheck(if ((impressions[adSpace] ?: 0) >= max) listOf(adSpace) else emptyList())
    }

    fun recordImpression(adSpace: String?) {
        if (adSpace != null) impressions.merge(adSpace, 1, Int::plus)
    }
}
