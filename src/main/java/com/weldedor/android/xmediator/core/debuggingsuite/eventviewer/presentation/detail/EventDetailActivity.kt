/*
 * The detail screen of one recorded event: its header, then its steps with the network instances
 * each one involved.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.adapter.EventDetailHeaderView
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.adapter.ViewerEventDetailView
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.xmediator.core.internal.EventViewer
import com.weldedor.android.xmediator.core.internal.ServiceLocator

/**
 * Reads the event id from its intent, loads the header and steps through EventViewer and binds
 * them. An unknown id finishes the screen right away.
 */
internal class EventDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_weldedor_layout_activity_event_detail)
        requireViewById<LoomitToolbar>(R.id.toolbar).setNavigationAction { finish() }
        // A missing extra is not rejected here; the lookup below decides.
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID).orEmpty()
        // Null means no such event, so the screen finishes and returns before any view is bound.
        val (header, steps) = EventViewer.detail(ServiceLocator.database.value.waterfallDao(), eventId) ?: run {
            finish()
            return
        }
        requireViewById<EventDetailHeaderView>(R.id.header).bind(header)
        val container = requireViewById<LinearLayout>(R.id.stepsContainer)
        // One view per step, in the order the lookup returns.
        steps.forEach { step -> container.addView(ViewerEventDetailView(this).apply { bind(step) }) }
    }

    companion object {
        private const val EXTRA_EVENT_ID = "com.weldedor.extra.EVENT_ID"

        /**
         * No NEW_TASK flag is added, unlike DebuggingSuiteActivity.start, so callers pass an
         * Activity context, as the suite's row click does.
         */
        fun start(context: Context, eventId: String) =
            context.startActivity(Intent(context, EventDetailActivity::class.java).putExtra(EXTRA_EVENT_ID, eventId))
    }
}
