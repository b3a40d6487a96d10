/*
 * What the debugging suite's screens and views run on: its state and launchers, the UI models and
 * view holders of the event viewer and the network list (built from what EventRecorder wrote), the
 * ad repository config it shows, and the image loader behind RemoteImageView.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.DebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.RemoteImageView
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The two mode values the suite knows; DebuggingSuiteHolder keeps one of them in mode, and commit
 * writes it under the "mode" key.
 */
object DebuggingSuiteState {
    const val defaultMode = "default"
    const val loomitMode = "loomit"
}

/**
 * The suite's saved state. refresh reads it back and works out the mode: Loomit when every network
 * the config names is the Loomit ad simulation; commit saves it.
 */
class DebuggingSuiteHolder(context: Context) {
    /**
     * A private preferences file: refresh reads force_open from it, and commit writes both mode
     * and force_open to it.
     */
    private val preferences = context.getSharedPreferences("com.weldedor.xmediator.debugging_suite", Context.MODE_PRIVATE)
    /**
     * This is default until refresh runs. refresh does not read the stored mode back; it works
     * mode out again from the config each time.
     */
    var mode: String = DebuggingSuiteState.defaultMode
    var forceOpen = false

    fun refresh() {
        val networks = ServiceLocator.adsConfig.networks
        // An empty network list gives the default mode, because all() on an empty list is true. A
        // list where only some entries are LOOMIT_SIMULATION also gives default, since each pair's
        // first value must match.
        mode = if (networks.isNotEmpty() && networks.all { it.first == MediationRegistry.LOOMIT_SIMULATION }) {
            DebuggingSuiteState.loomitMode
        } else {
            DebuggingSuiteState.defaultMode
        }
        // A missing key reads as false, so force_open stays off until commit has stored it.
        forceOpen = preferences.getBoolean("force_open", false)
    }

    fun commit() {
        // apply writes to disk asynchronously. A read in the same process sees the new values at
        // once, while the disk write may still be pending.
        preferences.edit().putString("mode", mode).putBoolean("force_open", forceOpen).apply()
    }
}

/** Opens the debugging suite; clearTask starts it as the only screen of a new task. */
object DebuggingSuiteLauncher {
    /**
     * This is the same entry point as LoomitLauncher with loomit set to false. clearTask is passed
     * through unchanged.
     */
    fun launch(context: Context, clearTask: Boolean) = DebuggingSuiteActivity.start(context, loomit = false, clearTask = clearTask)
}

/** Opens the debugging suite in Loomit mode: the screens of the simulated network. */
object LoomitLauncher {
    fun launch(context: Context, clearTask: Boolean) = DebuggingSuiteActivity.start(context, loomit = true, clearTask = clearTask)
}

/**
 * Wall-clock milliseconds since the epoch. The value can jump when the device clock is changed.
 */
class TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}

object DimensionUtils {
    /**
     * Uses the system's display density, not a Context's, and truncates. For example, 16 dp at
     * density 2.75 is 44.0, giving 44 px, and 3 dp at density 1.5 is 4.5, giving 4 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}

// ---- Event viewer ----

class ViewerEventUiModel(
    val eventId: String,
    val title: String,
    val subtitle: String?,
    val timestamp: Long,
    val iconRes: Int,
    val statusTextRes: Int,
    val statusTextAppearance: Int,
    val statusBackgroundRes: Int,
    val primaryTag: String,
    val primaryTagVisibility: Int,
    val secondaryTag: String?,
    val secondaryTagVisibility: Int,
)

/** The detail screen's header shows an event as its list row does. */
typealias EventDetailHeaderUiModel = ViewerEventUiModel

/**
 * One instance row under a detail step, built by InstanceEntity.toUiModel, where networkName and
 * networkId both come from the entity's network.
 */
class ViewerEventInstanceUiModel(
    val networkName: String,
    val instanceName: String,
    val networkId: String,
    val ecpm: Double,
    val status: String,
    val statusColorRes: Int,
)

/**
 * One numbered step of an event's detail; steps() derives its background, divider visibilities and
 * footer from its place in the list.
 */
class ViewerEventDetailUiModel(
    val position: Int,
    val description: String,
    val backgroundRes: Int,
    val topDividerVisibility: Int,
    val bottomDividerVisibility: Int,
    val showFooter: Boolean,
    val instances: List<ViewerEventInstanceUiModel>,
)

/**
 * requireViewById throws IllegalArgumentException when an id is missing, so the row layout must
 * contain all eight ids or construction fails.
 */
class ViewerEventViewHolder(view: View) {
    val title: TextView = view.requireViewById(R.id.title)
    val subtitle: TextView = view.requireViewById(R.id.subtitle)
    val subtitleContainer: View = view.requireViewById(R.id.subtitleContainer)
    val time: TextView = view.requireViewById(R.id.time)
    val icon: ImageView = view.requireViewById(R.id.icon)
    val status: TextView = view.requireViewById(R.id.status)
    val primaryTag: TextView = view.requireViewById(R.id.primaryTag)
    val secondaryTag: TextView = view.requireViewById(R.id.secondaryTag)
}

/**
 * The detail header binds through the same holder, so its layout needs the same ids as a list row.
 */
typealias EventDetailHeaderViewHolder = ViewerEventViewHolder

/**
 * The step layout must hold every id below, and instancesContainer must be a LinearLayout, or
 * construction throws.
 */
class ViewerEventDetailViewHolder(view: View) {
    val container: View = view.requireViewById(R.id.container)
    val position: TextView = view.requireViewById(R.id.position)
    val topDivider: View = view.requireViewById(R.id.topDivider)
    val bottomDivider: View = view.requireViewById(R.id.bottomDivider)
    val description: TextView = view.requireViewById(R.id.description)
    val footer: View = view.requireViewById(R.id.footer)
    val instancesContainer: LinearLayout = view.requireViewById(R.id.instancesContainer)
}

/** Turns the recorded waterfall results and impressions into the event viewer's rows and details. */
object EventViewer {
    /**
     * This prefix keeps impression ids apart from waterfall ids in one list. An impression with id
     * 7 becomes "impression:7", and detail routes on the prefix.
     */
    private const val IMPRESSION = "impression:"

    /**
     * Merges both kinds of event into one list, newest timestamp first. The sort is stable, so on
     * equal timestamps waterfall results stay ahead of impressions.
     */
    fun events(dao: WaterfallDao): List<ViewerEventUiModel> =
        (dao.waterfallResults().map { it.toUiModel() } + dao.impressions().map { it.toUiModel() }).sortedByDescending { it.timestamp }

    /** The header and steps of one event, or null if nothing was recorded under its id. */
    fun detail(dao: WaterfallDao, eventId: String): Pair<EventDetailHeaderUiModel, List<ViewerEventDetailUiModel>>? {
        if (eventId.startsWith(IMPRESSION)) {
            // Scans every impression and rebuilds each prefixed id to compare; no match returns
            // null, as for an unknown waterfall id.
            val impression = dao.impressions().firstOrNull { IMPRESSION + it.id == eventId } ?: return null
            val waterfall = dao.waterfallResult(impression.waterfallId)
            // If the waterfall was not recorded, or none of its instances has the impression's
            // instanceId, the step lists no instances rather than failing.
            val shown = waterfall?.instances?.filter { it.id == impression.instanceId }.orEmpty()
            return impression.toUiModel() to steps(
                "Shown on ad space ${impression.adSpace ?: "-"}, revenue ${impression.revenue}" to shown.map { it.toUiModel() },
            )
        }
        // Any id without the impression prefix is looked up as a waterfall id.
        val result = dao.waterfallResult(eventId) ?: return null
        // A null network means the waterfall ended without a fill.
        val outcome = if (result.network != null) "Loaded by ${result.network}" else "No instance filled"
        return result.toUiModel() to steps(
            "Waterfall ${result.waterfallId} for ${result.placementId}" to result.instances.map { it.toUiModel() },
            outcome to emptyList(),
        )
    }

    /**
     * Positions count from 1. With two steps, step 1 has no top divider, a bottom divider, the
     * plain background and no footer, while step 2 has a top divider, no bottom divider, the
     * rounded background and the footer. A single step, as for impressions, is both first and
     * last: no dividers, the rounded background and the footer.
     */
    private fun steps(vararg steps: Pair<String, List<ViewerEventInstanceUiModel>>): List<ViewerEventDetailUiModel> =
        steps.mapIndexed { index, (description, instances) ->
            val last = index == steps.lastIndex
            ViewerEventDetailUiModel(
                position = index + 1,
                description = description,
                backgroundRes = if (last) R.drawable.com_weldedor_drawable_background_event_rounded_white else R.drawable.com_weldedor_drawable_background_event_white,
                topDividerVisibility = if (index == 0) View.GONE else View.VISIBLE,
                bottomDividerVisibility = if (last) View.GONE else View.VISIBLE,
                showFooter = last,
                instances = instances,
            )
        }

    /**
     * eventId is the waterfallId, which detail passes back to waterfallResult. The status text and
     * its background both follow whether network is set.
     */
    private fun WaterfallResultEntity.toUiModel() = ViewerEventUiModel(
        eventId = waterfallId,
        title = "Load $placementId",
        subtitle = network?.let { "Filled by $it" },
        timestamp = timestamp,
        iconRes = R.drawable.com_weldedor_drawable_icon_event_load,
        statusTextRes = if (network != null) R.string.com_weldedor_string_status_loaded else R.string.com_weldedor_string_status_no_fill,
        statusTextAppearance = R.style.com_weldedor_style_text_status,
        statusBackgroundRes = if (network != null) R.drawable.com_weldedor_drawable_background_status_success else R.drawable.com_weldedor_drawable_background_status_failure,
        primaryTag = adType,
        primaryTagVisibility = View.VISIBLE,
        secondaryTag = "${instances.size} instances",
        secondaryTagVisibility = View.VISIBLE,
    )

    /**
     * The subtitle is the ad space, null when none was recorded. The status is always the
     * impression text on the success background.
     */
    private fun ImpressionDetailEntity.toUiModel() = ViewerEventUiModel(
        eventId = IMPRESSION + id,
        title = "Impression $placementId",
        subtitle = adSpace,
        timestamp = timestamp,
        iconRes = R.drawable.com_weldedor_drawable_icon_event_impression,
        statusTextRes = R.string.com_weldedor_string_status_impression,
        statusTextAppearance = R.style.com_weldedor_style_text_status,
        statusBackgroundRes = R.drawable.com_weldedor_drawable_background_status_success,
        primaryTag = adType,
        primaryTagVisibility = View.VISIBLE,
        secondaryTag = network,
        secondaryTagVisibility = View.VISIBLE,
    )

    /**
     * For example, a filled instance shows "Fill". An unfilled one with error "timeout" shows "No
     * fill: timeout", and with no error it shows "No fill".
     */
    private fun InstanceEntity.toUiModel() = ViewerEventInstanceUiModel(
        networkName = network,
        instanceName = id,
        networkId = network,
        ecpm = ecpm,
        status = if (filled) "Fill" else "No fill${error?.let { ": $it" } ?: ""}",
        statusColorRes = if (filled) R.color.com_weldedor_color_status_success else R.color.com_weldedor_color_status_failure,
    )
}

// ---- Networks ----

/** A network of the config; badge marks the ones the SDK has an adapter for. */
class NetworkItemData(val label: String, val badge: Boolean)

/**
 * The layout must carry these three ids, and image must be a RemoteImageView, which
 * RemoteImageLoader.load can fill from a network id.
 */
class NetworkItemViewHolder(view: View) {
    val title: TextView = view.requireViewById(R.id.title)
    val badge: View = view.requireViewById(R.id.badge)
    val image: RemoteImageView = view.requireViewById(R.id.image)
}

// ---- Ad repository config ----

class RetryPolicyConfig(val initialDelayMillis: Long, val multiplier: Double, val maxRetries: Int)

/**
 * count is 1 when the config leaves it out.
 */
class IafSequenceStep(val adType: String, val count: Int)

class IafRule(val sequence: List<IafSequenceStep>, val minValueRatio: Double, val requireTargetValue: Boolean)

/** How the ad repository caches and retries, and its IAF rules; from the config's ad_repository section. */
class AdRepositoryConfig(
    val minCacheSize: Int,
    val maxCacheSize: Int,
    val parallelism: Int,
    val retryPolicy: RetryPolicyConfig,
    val iafRules: List<IafRule>?,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun from(map: Map<String, Any?>?): AdRepositoryConfig {
            // A retry section that is not a map is treated as absent, so every retry value takes
            // its default.
            val retry = map?.get("retry") as? Map<String, Any?>
            return AdRepositoryConfig(
                minCacheSize = (map?.get("min_cache_size") as? Number)?.toInt() ?: 1,
                maxCacheSize = (map?.get("max_cache_size") as? Number)?.toInt() ?: 1,
                parallelism = (map?.get("parallelism") as? Number)?.toInt() ?: 1,
                retryPolicy = RetryPolicyConfig(
                    (retry?.get("initial_delay_ms") as? Number)?.toLong() ?: 1_000,
                    (retry?.get("multiplier") as? Number)?.toDouble() ?: 2.0,
                    (retry?.get("max_retries") as? Number)?.toInt() ?: 3,
                ),
                iafRules = (map?.get("iaf_rules") as? List<Map<String, Any?>>)?.map { rule ->
                    IafRule(
                        (rule["sequence"] as? List<Map<String, Any?>>).orEmpty().map {
                            IafSequenceStep(it["ad_type"].toString(), (it["count"] as? Number)?.toInt() ?: 1)
                        },
                        (rule["min_value_ratio"] as? Number)?.toDouble() ?: 0.0,
                        rule["require_target_value"] == true,
                    )
                },
            )
        }
    }
}

object IafSequenceStepFormatter {
    /**
     * For example, a step of banner with count 3 reads "banner ×3", and any count of 1 or less
     * shows the bare ad type.
     */
    fun format(step: IafSequenceStep): CharSequence = if (step.count > 1) "${step.adType} ×${step.count}" else step.adType
}

// ---- Images ----

/**
 * The images the suite loaded, by address. The network images live on the SDK's assets host; they
 * are fetched from assetsUrl, where that host is served (until it is set, nothing is fetched).
 */
class ImageCache {
    /**
     * Volatile, so a value set on one thread is seen by fetch running on the IO dispatcher.
     */
    @Volatile
    var assetsUrl: String? = null
    /**
     * Holds at most 32 bitmaps, counted by entry rather than by bytes; the least recently used is
     * evicted first.
     */
    private val bitmaps = LruCache<String, Bitmap>(32)

    fun get(url: String): Bitmap? = bitmaps.get(url)

    /**
     * This is a blocking network read, which Android does not allow on the main thread.
     * RemoteImageLoadTask calls it on Dispatchers.IO.
     */
    fun fetch(url: String): Bitmap? {
        val base = assetsUrl
        // Both conditions must hold: assetsUrl must be set, and the address must start with
        // ASSETS_HOST. Otherwise nothing is fetched.
        if (base == null || !url.startsWith(ASSETS_HOST)) {
            XMediatorLogger.debug(category) { "No address serves $url" }
            return null
        }
        // Swaps the host prefix for assetsUrl: with assetsUrl B, ASSETS_HOST + "/networks/x.png"
        // is read from B + "/networks/x.png". Errors while connecting or reading are caught and
        // logged. A stream that does not decode gives a null bitmap, which also returns null.
        val bitmap = runCatching { URL(base + url.removePrefix(ASSETS_HOST)).openStream().use { BitmapFactory.decodeStream(it) } }
            .onFailure { XMediatorLogger.warning(category) { "Image $url failed: $it" } }
            .getOrNull() ?: return null
        // Only decoded bitmaps are cached, so a failed address is tried again on the next fetch.
        bitmaps.put(url, bitmap)
        return bitmap
    }

    companion object {
        const val ASSETS_HOST = "https://assets.adsuite.example"
        private val category = Category("DebuggingSuite")
    }
}

object RemoteImageLoader {
    /**
     * A networkId of "x" becomes ASSETS_HOST + "/networks/x.png". That address carries the prefix
     * fetch checks for.
     */
    fun load(image: RemoteImageView, networkId: String) =
        image.setImageUrl(String.format("${ImageCache.ASSETS_HOST}/networks/%s.png", networkId))
}

/** A RemoteImageView's load: from the cache, else fetched off the main thread, then shown. */
class RemoteImageLoadTask(
    private val view: RemoteImageView,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A cache hit is shown without a thread switch. A miss is fetched on IO, then resumes in the
     * caller's context before the view is touched. A null result leaves the view's current image
     * as it was.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val cache = view.imageCache
        // If the job is cancelled while on IO, withContext throws when it returns, so a stale
        // bitmap is not set, though fetch may already have cached it.
        val bitmap = cache.get(url) ?: withContext(Dispatchers.IO) { cache.fetch(url) } ?: return
        view.setImageBitmap(bitmap)
    }
}

/** Stops a RemoteImageView's load once the view leaves the window. */
class ImageViewAttachStateListener(private val view: RemoteImageView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    /**
     * Cancelling stops a pending load for a view that is no longer on screen. Clearing the field
     * drops the reference to that job.
     */
    override fun onViewDetachedFromWindow(v: View) {
        view.loadJob?.cancel()
        view.loadJob = null
    }
}
