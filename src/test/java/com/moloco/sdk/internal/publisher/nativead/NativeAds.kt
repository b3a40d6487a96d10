/*
 * Builds the fixtures the native ad tests share: a mock server, an OpenRTB native markup wrapped
 * in a bid response, and the analytics observer and event builder from a freshly started Koin.
 * Every URL placed in the markup points at the mock server, so impressions, clicks and image loads
 * show up as recorded requests. After a load, idle advances the main looper, and then texts and
 * click read and drive the rendered ad through its Compose semantics tree. services starts the
 * global Koin, so callers must call stopKoin before calling it again.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.moloco.sdk.internal.services.AnalyticsObserver
import com.moloco.sdk.internal.services.ScreenMetrics
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl
import com.moloco.sdk.internal.services.events.CustomUserEventConfigImpl
import com.moloco.sdk.koin.modules.AnalyticsKoinModule
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the native ad test and example share: a publisher's markup and bid, the SDK's services as
 * its Koin start would give them, and reading a rendered ad's texts and clicking them.
 */
internal object NativeAds {
    /** A local server that answers every request with an empty 200. */
    fun server() = MockWebServer().apply {
        // Each request gets an empty 200 response, so trackers and image loads succeed and stay
        // queued for takeRequest.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
        }
        start()
    }

    /** An OpenRTB native response whose links and trackers point at [server]. */
    fun markup(server: MockWebServer, withTitle: Boolean = true, vast: String? = null): String {
        fun url(path: String) = server.url(path).toString()
        val assets = JSONArray()
        // The title asset (id 4) is required, so withTitle = false leaves out a required asset and
        // the banner refuses the markup.
        if (withTitle) assets.put(JSONObject().put("id", 4).put("required", 1).put("title", JSONObject().put("text", "Tile Quest")))
        assets.put(JSONObject().put("id", 0).put("required", 1).put("img", JSONObject().put("url", url("/icon.png"))))
        assets.put(JSONObject().put("id", 1).put("required", 1).put("img", JSONObject().put("url", url("/main.png"))))
        // The video asset (id 3) with the VAST tag is added only when vast is given.
        if (vast != null) assets.put(JSONObject().put("id", 3).put("required", 1).put("video", JSONObject().put("vasttag", vast)))
        // The body and rating data assets carry no required flag.
        assets.put(JSONObject().put("id", 6).put("data", JSONObject().put("value", "Match three, win more")))
        assets.put(JSONObject().put("id", 7).put("data", JSONObject().put("value", "4.2")))
        // The CTA asset has its own link and click tracker, so tapping it opens the link without
        // "&from=ad" and hits /click/cta instead of /click.
        assets.put(
            JSONObject().put("id", 8).put("required", 1).put("data", JSONObject().put("value", "Install"))
                .put("link", JSONObject().put("url", "market://details?id=com.tilequest").put("clicktrackers", JSONArray().put(url("/click/cta"))))
        )
        return JSONObject().put(
            "native", JSONObject()
                .put("ver", "1.2")
                .put("assets", assets)
                .put("link", JSONObject().put("url", "market://details?id=com.tilequest&from=ad").put("clicktrackers", JSONArray().put(url("/click"))))
                .put("imptrackers", JSONArray().put(url("/imp") + "?price=\${AUCTION_PRICE}"))
                .put("eventtrackers", JSONArray().put(JSONObject().put("event", 1).put("method", 1).put("url", url("/event/imp"))))
                .put("privacy", url("/privacy"))
        ).toString()
    }

    /** A bid response with one bid of 1.5 for the markup. */
    fun bid(server: MockWebServer, markup: String): String {
        // burl carries the same price macro, so a shown ad requests /burl?price=1.5.
        val bid = JSONObject().put("price", 1.5).put("adm", markup)
            .put("burl", server.url("/burl").toString() + "?price=\${AUCTION_PRICE}")
            .put("ext", JSONObject().put("ad_data", JSONObject().put("creative_id", "cr-7")))
        // One seat holding one bid, the nesting of an OpenRTB bid response.
        return JSONObject().put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(bid)))).toString()
    }

    /** The analytics observer and user-event builder, from the SDK's Koin module. */
    fun services(activity: Activity): Pair<AnalyticsObserver, CustomUserEventBuilderService> {
        val koin = startKoin {
            // The SDK's analytics module plus the two services it needs, bound here in place of a
            // full SDK start.
            modules(AnalyticsKoinModule.module, module {
                single<CustomUserEventConfigService> { CustomUserEventConfigImpl() }
                // The builder reads screen metrics from the activity through this lambda each time
                // it asks, not once at start.
                single<CustomUserEventBuilderService> { CustomUserEventBuilderServiceImpl({ ScreenMetrics.of(activity) }) }
            })
        }.koin
        return koin.get<AnalyticsObserver>() to koin.get<CustomUserEventBuilderService>()
    }

    /**
     * Runs the main looper's tasks that fall due within the next 100 ms of Robolectric time, which
     * is enough for a load and its render in these tests.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Keeps the last outcome in result for asserts and prints each callback under name.
     */
    class Listener(private val name: String) : AdLoad.Listener {
        var result: String? = null
        override fun onAdLoadSuccess() {
            result = "loaded"
            println("$name: onAdLoadSuccess")
        }

        override fun onAdLoadFailed(errorMessage: String) {
            result = "failed"
            println("$name: onAdLoadFailed $errorMessage")
        }
    }

    /**
     * Collects unmerged semantics nodes depth-first in child order. A ComposeView's first child is
     * its Compose root, and views outside Compose add no nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ComposeView -> ((view.getChildAt(0) as RootForTest).semanticsOwner).getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns node texts in tree order: each node adds all its Text entries, and nodes without
     * text add nothing.
     */
    fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the element that shows [text], as a tap would. */
    fun click(view: View, text: String) {
        // first throws if no node shows the text.
        val node = nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Starts at the node itself and climbs to the nearest node with a click action, as a tap
        // reaches its clickable container; it throws if no node has one.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Runs what the click posted, such as starting the link's activity and sending its
        // trackers.
        idle()
    }
}
