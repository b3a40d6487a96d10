/*
 * Shows one recorded event as a list row: title, optional subtitle, icon, status chip, two tags
 * and a relative time label. The child views are reached through a ViewerEventViewHolder stored in
 * the view's tag during init, so the tag must not be replaced. bind fills every field from a
 * ViewerEventUiModel. It also passes a time-refresh block to the caller's runEvery and keeps the
 * returned Job. onDetachedFromWindow cancels that Job, so the label stops updating once the row
 * leaves the window.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.internal.ViewerEventUiModel
import com.weldedor.android.xmediator.core.internal.ViewerEventViewHolder
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.TimeProvider
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job

@Suppress("MagicNumber")
internal class ViewerEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The cast runs on every access, so it relies on the tag set in init still holding the holder.
     */
    private val viewHolder: ViewerEventViewHolder
        get() = tag as ViewerEventViewHolder

    /**
     * Locale.US keeps the digits and separators fixed. This format is used only for events a day
     * old or older.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
    private val timeProvider: TimeProvider = ServiceLocator.timeProvider.value
    /**
     * Holds the Job returned by the latest bind's runEvery call. It is cancelled in
     * onDetachedFromWindow.
     */
    private var pendingJob: Job? = null

    init {
        gravity = android.view.Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        inflate(context, R.layout.com_weldedor_layout_list_item_viewer_event, this)
        setBackgroundResource(R.drawable.com_weldedor_drawable_background_event_rounded_white)
        // viewHolder reads this tag back on every access, so it must be set before bind is called.
        tag = ViewerEventViewHolder(this)
    }

    /**
     * runEvery takes the refresh block and returns a Job. How often, and on which thread, the
     * block runs is decided by the caller.
     */
    fun bind(
        viewerEventUiModel: ViewerEventUiModel,
        runEvery: (() -> Unit) -> Job,
    ) {
        viewHolder.title.text = viewerEventUiModel.title
        viewHolder.title.maxLines = 1
        // Both branches set visibility explicitly, so a reused row never keeps the subtitle state
        // of the event it showed before. GONE also removes the container's space.
        if (viewerEventUiModel.subtitle == null) {
            viewHolder.subtitleContainer.visibility = View.GONE
        } else {
            viewHolder.subtitleContainer.visibility = View.VISIBLE
            viewHolder.subtitle.text = viewerEventUiModel.subtitle

        }
        // The label is set once right away. Later updates come only from the block scheduled
        // below.
        viewHolder.time.text = formatRelativeTime(viewerEventUiModel.timestamp, context)
        viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, viewerEventUiModel.iconRes))
        viewHolder.status.text = context.getString(viewerEventUiModel.statusTextRes)
        // The block rereads the current time on every run. For example, "5 seconds" moves to "1
        // minute" once 60 s have passed.
        pendingJob?.cancel()
        pendingJob = runEvery { updateTimeLabel(viewerEventUiModel) }
        viewHolder.primaryTag.text = viewerEventUiModel.primaryTag
        viewHolder.primaryTag.visibility = viewerEventUiModel.primaryTagVisibility

        viewHolder.secondaryTag.text = viewerEventUiModel.secondaryTag
        viewHolder.secondaryTag.visibility = viewerEventUiModel.secondaryTagVisibility

        // The text appearance is applied before the background, and the background drawable is set
        // on its own.
        TextViewCompat.setTextAppearance(viewHolder.status, viewerEventUiModel.statusTextAppearance)
        viewHolder.status.background = ContextCompat.getDrawable(context, viewerEventUiModel.statusBackgroundRes)
    }

    private fun updateTimeLabel(viewerEventUiModel: ViewerEventUiModel) {
        viewHolder.time.text = formatRelativeTime(viewerEventUiModel.timestamp, context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingJob?.cancel()
    }

    /**
     * The elapsed time is reduced by integer division, so values are truncated. For example,
     * 119,999 ms gives 119 s, 1 min and 0 h, which falls in the minutes branch as 1 minute. A
     * timestamp in the future gives a negative difference and lands in the first branch.
     */
    fun formatRelativeTime(timeInMillis: Long, context: Context): String {
        val diffMillis = System.currentTimeMillis() - timeInMillis

        val seconds = diffMillis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return when {
            // Up to and including 10,000 ms, and any negative difference, shows the fixed "few
            // seconds" string instead of a count.
            diffMillis <= 10_000 -> context.getString(R.string.com_weldedor_string_time_few_seconds_ago)
            // For 10,001 to 59,999 ms, for example 42,000 ms, the plural seconds string shows 42
            // and uses 42 to pick the plural form.
            diffMillis < 60_000 -> context.resources.getQuantityString(
                R.plurals.com_weldedor_string_time_plural_seconds_ago,
                seconds.toInt(),
                seconds.toInt()
            )

            diffMillis < 3_600_000 -> context.resources.getQuantityString(
                R.plurals.com_weldedor_string_time_plural_minutes_ago,
                minutes.toInt(),
                minutes.toInt()
            )

            // Hours are truncated, so 5,400,000 ms (90 minutes) shows as 1 hour.
            diffMillis < 86_400_000 -> context.resources.getQuantityString(
                R.plurals.com_weldedor_string_time_plural_hours_ago,
                hours.toInt(),
                hours.toInt()
            )

            else -> dateFormat.format(timeInMillis)
        }
    }
}
