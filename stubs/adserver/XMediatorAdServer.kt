/*
 * Stand-in for the XMediator ad server (outside code: the SDK's backend, not rebuilt). An in-process
 * object that answers the SDK's three requests from what it is given: the apps registered on it (as
 * a publisher's dashboard would hold them), the config request (an app key's placements, networks,
 * toggles and caps), the waterfall request (a placement's instances, best eCPM first) and event
 * reports, which it keeps in order. Requests and answers are maps, as their JSON bodies would be.
 */
package adserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object XMediatorAdServer {

    /** One network instance of a placement: the network that serves it, its price and its parameters. */
    class Instance(val id: String, val network: String, val ecpm: Double, val params: Map<String, Any?> = emptyMap())

    class Placement(val id: String, val adType: String, val instances: List<Instance>, val enabled: Boolean = true)

    class App(
        val appKey: String,
        val placements: List<Placement>,
        val networks: Map<String, Map<String, Any?>>,
        val toggles: List<String> = emptyList(),
        val caps: Map<String, Int> = emptyMap(),
        val enabled: Boolean = true,
    )

    private val apps = ConcurrentHashMap<String, App>()

    /** Every event reported, in arrival order. */
    @JvmField
    val reports = CopyOnWriteArrayList<Map<String, Any?>>()

    @JvmStatic
    fun register(app: App) {
        apps[app.appKey] = app
    }

    /** Answers the init request of an app key: 404 for an unknown key, its settings otherwise. */
    @JvmStatic
    fun config(request: Map<String, Any?>): Map<String, Any?> {
        val app = apps[request["app_key"]] ?: return mapOf("status" to 404, "message" to "unknown app key")
        return mapOf(
            "status" to 200,
            "app_enabled" to app.enabled,
            "session_id" to UUID.randomUUID().toString(),
            "log_level" to if (request["test"] == true) "debug" else "info",
            "toggles" to app.toggles,
            "caps" to app.caps,
            "networks" to app.networks.map { (id, params) -> mapOf("id" to id, "params" to params) },
            "placements" to app.placements.map { mapOf("id" to it.id, "ad_type" to it.adType, "enabled" to it.enabled) },
        )
    }

    /** Answers a waterfall request: the placement's instances for its ad type, highest eCPM first. */
    @JvmStatic
    fun waterfall(request: Map<String, Any?>): Map<String, Any?> {
        val app = apps[request["app_key"]] ?: return mapOf("status" to 404, "message" to "unknown app key")
        if (!app.enabled) return mapOf("status" to 403, "message" to "app disabled")
        val placement = app.placements.firstOrNull { it.id == request["placement_id"] && it.adType == request["ad_type"] }
            ?: return mapOf("status" to 404, "message" to "unknown placement ${request["placement_id"]}")
        if (!placement.enabled) return mapOf("status" to 403, "message" to "placement disabled")
        return mapOf(
            "status" to 200,
            "waterfall_id" to UUID.randomUUID().toString(),
            "custom_properties" to request["custom_properties"],
            "instances" to placement.instances.sortedByDescending { it.ecpm }.map {
                mapOf("id" to it.id, "network" to it.network, "ecpm" to it.ecpm, "params" to it.params)
            },
        )
    }

    /** Keeps an event report (init, waterfall results, impressions, clicks, API calls). */
    @JvmStatic
    fun report(event: Map<String, Any?>): Map<String, Any?> {
        reports.add(event)
        return mapOf("status" to 200)
    }
}
