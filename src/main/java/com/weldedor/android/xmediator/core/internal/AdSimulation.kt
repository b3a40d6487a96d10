/*
 * The Loomit ad simulation network's parts: its parameters (MapParser), its init status, and the
 * simulated adapters for each format. A simulated ad "loads" after load_time ms and fills unless
 * the instance's parameters say fill=false; full-screen ads show in AdSimulationFullscreenActivity,
 * which finds its listeners in ShowRequestRegistry under the show's session id.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.AdapterShowParams
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenActivity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay

/** A simulated instance's parameters: whether it fills, after how long, and its display name. */
class AdSimulationConfig(val fill: Boolean, val loadTime: Long, val developMode: Boolean, val name: String)

/**
 * Reads each value through toString, so strings and numbers are both accepted. Any missing key
 * falls back to a default; only an unreadable load_time is an error.
 */
object MapParser {
    fun parse(map: Map<String, Any?>): Either<AdapterLoadError, AdSimulationConfig> {
        // Parsing as a Double and truncating lets "1500", 1500 and "1500.9" all give 1500 ms. A
        // missing load_time means 0 ms, but a value that does not parse, such as "soon", returns
        // InvalidParameters.
        val loadTime = map["load_time"]?.toString()?.toDoubleOrNull()?.toLong()
            ?: if (map["load_time"] == null) 0L else return AdapterLoadError.InvalidParameters("load_time=${map["load_time"]}").error()
        return AdSimulationConfig(
            fill = map["fill"]?.toString()?.toBoolean() ?: true,
            loadTime = loadTime,
            developMode = map["develop_mode"]?.toString()?.toBoolean() ?: false,
            name = map["name"]?.toString() ?: "Loomit",
        ).success()
    }
}

class InitStatus(val initFailed: Boolean, val initTime: Long)

/** A show waiting for its activity, by session id. */
class ShowRequest(val showListener: AdapterShowListener?, val rewardListener: RewardListener?)

/**
 * Global map from a show's session id to its listeners. show adds the entry before starting the
 * activity, and destroy removes it.
 */
object ShowRequestRegistry {
    val requests = ConcurrentHashMap<String, ShowRequest>()
}

/**
 * destroy looks up the activity under the show's session id, then removes and finishes it.
 */
object ActiveActivities {
    val activities = ConcurrentHashMap<String, Activity>()
}

/**
 * With a load time of 0 the delay returns at once. Cancelling the caller during the delay ends the
 * load before any fill result is produced.
 */
private suspend fun simulateLoad(config: AdSimulationConfig): Either<AdapterLoadError, Unit> {
    delay(config.loadTime)
    return if (config.fill) Unit.success() else AdapterLoadError.NoFill.error()
}

/**
 * A single class serves both interstitials and rewarded ads; adType decides whether the reward
 * listener reaches the activity.
 */
open class AdSimulationFullscreenAdapter(
    private val config: AdSimulationConfig,
    private val application: Application,
    private val adType: AdType,
) : InterstitialAdapter, RewardedAdapter {
    override var showListener: AdapterShowListener? = null
    override var rewardListener: RewardListener? = null
    /**
     * Only the latest show's id is kept, so a second show replaces it and destroy cleans up only
     * that latest session.
     */
    private var sessionId: String? = null

    override suspend fun load(): Either<AdapterLoadError, Unit> = simulateLoad(config)

    override fun show(activity: Activity, params: AdapterShowParams) {
        // A fresh id per show keeps two shows' listeners apart in the shared registry.
        val session = UUID.randomUUID().toString()
        sessionId = session
        // Any ad type other than REWARDED, including app open, passes no reward listener, so
        // HAS_REWARD_LISTENER is false.
        val rewards = if (adType == AdType.REWARDED) rewardListener else null
        // The entry is registered before startActivity so it exists by the time the activity reads
        // it. It keeps the listener objects set at this moment; listeners assigned later do not
        // reach this show.
        ShowRequestRegistry.requests[session] = ShowRequest(showListener, rewards)
        activity.startActivity(
            Intent(activity, AdSimulationFullscreenActivity::class.java)
                .putExtra("com.weldedor.extra.SESSION_ID", session)
                .putExtra("com.weldedor.extra.DEVELOP_MODE", config.developMode)
                .putExtra("com.weldedor.extra.HAS_REWARD_LISTENER", rewards != null)
                .putExtra("com.weldedor.extra.AD_FORMAT", "${config.name} ${adType.value}")
        )
    }

    /**
     * If show was never called, sessionId is null and only the listeners are cleared.
     */
    override fun destroy() {
        sessionId?.let { session ->
            ShowRequestRegistry.requests.remove(session)
            ActiveActivities.activities.remove(session)?.finish()
        }
        showListener = null
        rewardListener = null
    }
}

/**
 * App open ads reuse the full-screen flow unchanged.
 */
class AdSimulationAppOpenAdapter(config: AdSimulationConfig, application: Application, adType: AdType) :
    AdSimulationFullscreenAdapter(config, application, adType), AppOpenAdapter

class AdSimulationBannerAdapter(
    private val config: AdSimulationConfig,
    application: Application,
    size: BannerSize,
) : BannerAdapter {
    private var showListener: AdapterShowListener? = null

    /** A tap is the ad's click; its first attachment to a window is the network's impression. */
    override val view: View = TextView(application).apply {
        text = "${config.name} banner ${size.width}x${size.height}"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.rgb(0x1E, 0x63, 0xB5))
        setOnClickListener { showListener?.onClicked() }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = impression()
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
    /**
     * impression can fire only after construction finishes, so this field is initialized before it
     * is read.
     */
    private var impressed = false

    /**
     * The impression is reported once, and only after a listener exists. An attachment that comes
     * before setShowListener is caught up there.
     */
    private fun impression() {
        if (impressed || showListener == null) return
        impressed = true
        showListener?.onShowed()
    }

    override fun setShowListener(listener: AdapterShowListener) {
        showListener = listener
        // The view may already be on screen, and its attach event would then have passed without a
        // listener, so the impression is reported now.
        if (view.isAttachedToWindow) impression()
    }

    override suspend fun load(): Either<AdapterLoadError, Unit> = simulateLoad(config)

    /**
     * Does nothing; the view stays wherever the caller placed it.
     */
    override fun destroy() {}
}

class AdSimulationNativeAdapter(private val config: AdSimulationConfig, application: Application) : NativeAdapter {
    override suspend fun load(): Either<AdapterLoadError, Unit> = simulateLoad(config)

    /**
     * The ad's assets as plain placeholders: an icon, the title, the body, the media view (MEDIUM
     * layout) and the call to action. A tap is the ad's click; being on screen (from the next
     * frame) is its impression.
     */
    override fun render(container: ViewGroup, configuration: NativeRenderConfiguration, listener: AdapterShowListener) {
        val context = container.context
        // Converts dp to pixels, so the 48 dp icon is 96 px at density 2.0.
        val px = context.resources.displayMetrics.density
        val ad = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // Both the whole ad and its button report a click.
            setOnClickListener { listener.onClicked() }
        }
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(View(context).apply {
            contentDescription = "icon"
            setBackgroundColor(Color.rgb(0xF2, 0x99, 0x1D))
        }, LinearLayout.LayoutParams((48 * px).toInt(), (48 * px).toInt()))
        header.addView(TextView(context).apply {
            text = "${config.name} native ad"
            setTextColor(Color.BLACK)
        })
        ad.addView(header)
        ad.addView(TextView(context).apply {
            text = "A simulated native ad: title, body, media and call to action."
            setTextColor(Color.DKGRAY)
        })
        // Any layout other than MEDIUM gets no media view.
        if (configuration.layout == NativeRenderConfiguration.Layout.MEDIUM) {
            ad.addView(View(context).apply {
                contentDescription = "media"
                setBackgroundColor(Color.rgb(0x1E, 0x63, 0xB5))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (160 * px).toInt()))
        }
        ad.addView(Button(context).apply {
            text = "Install"
            setOnClickListener { listener.onClicked() }
        })
        container.addView(ad)
        // When already attached, onShowed is posted to the view's queue so it runs after render
        // returns, not inside it.
        if (ad.isAttachedToWindow) {
            ad.post { listener.onShowed() }
        } else {
            ad.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so a later detach and re-attach does not report
                    // the ad shown again.
                    v.removeOnAttachStateChangeListener(this)
                    listener.onShowed()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Does nothing; the rendered views stay in the caller's container.
     */
    override fun destroy() {}
}
