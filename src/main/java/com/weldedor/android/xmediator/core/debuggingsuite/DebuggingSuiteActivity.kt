/*
 * The debugging suite's screen: the configured networks, the ad repository config and the events
 * the SDK recorded (loads and impressions), newest first; an event opens its detail screen. In
 * Loomit mode it is titled for the simulated network.
 */
package com.weldedor.android.xmediator.core.debuggingsuite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositoryConfigurationView
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.adapter.ViewerEventView
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.EventDetailActivity
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.adapter.NetworkItemView
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.xmediator.core.internal.EventViewer
import com.weldedor.android.xmediator.core.internal.NetworkItemData
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Builds every row once in onCreate. The only work after that is the refresh loops, which run in
 * scope until onDestroy cancels it.
 */
internal class DebuggingSuiteActivity : Activity() {
    /**
     * SupervisorJob so one failing refresh loop does not cancel the others; Main so refresh runs
     * on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_weldedor_layout_activity_debugging_suite)
        requireViewById<LoomitToolbar>(R.id.toolbar).apply {
            // Without the extra, the title from the layout stays.
            if (intent.getBooleanExtra(EXTRA_LOOMIT, false)) setTitle(getString(R.string.com_weldedor_string_loomit_title))
            setNavigationAction { finish() }
        }
        val networks = requireViewById<LinearLayout>(R.id.networksContainer)
        // One row per configured network id. The row's flag is whether the mediation registry
        // knows that id, so a configured but unregistered network shows false.
        ServiceLocator.adsConfig.networks.forEach { (id, _) ->
            networks.addView(NetworkItemView(this).apply { bind(NetworkItemData(id, ServiceLocator.mediationRegistry.network(id) != null)) })
        }
        requireViewById<AdRepositoryConfigurationView>(R.id.adRepositoryConfiguration).showConfiguration(ServiceLocator.adsConfig.adRepository)
        val events = requireViewById<LinearLayout>(R.id.eventsContainer)
        EventViewer.events(ServiceLocator.database.value.waterfallDao()).forEach { event ->
            events.addView(ViewerEventView(this).apply {
                // Each call of this callback starts its own loop that calls refresh every
                // REFRESH_MILLIS (one second) until the scope is cancelled. A view that calls it
                // twice gets two loops.
                bind(event) { refresh -> scope.launch { while (isActive) { delay(REFRESH_MILLIS); refresh() } } }
                // The detail screen finishes itself when no event has this id.
                setOnClickListener { EventDetailActivity.start(this@DebuggingSuiteActivity, event.eventId) }
            })
        }
    }

    override fun onDestroy() {
        // Stops every refresh loop before the views go away.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_LOOMIT = "com.weldedor.extra.LOOMIT"
        private const val REFRESH_MILLIS = 1_000L

        fun start(context: Context, loomit: Boolean, clearTask: Boolean) {
            val intent = Intent(context, DebuggingSuiteActivity::class.java).putExtra(EXTRA_LOOMIT, loomit)
            // Starting an activity from a non-Activity context needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TASK only takes effect with NEW_TASK, so both are added, and the suite then
            // becomes the root of a fresh task. From an Application context with clearTask false,
            // only NEW_TASK is set.
            if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
