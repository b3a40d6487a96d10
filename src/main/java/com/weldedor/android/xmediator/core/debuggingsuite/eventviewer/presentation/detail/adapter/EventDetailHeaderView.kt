/*
 * Draws the header of an event's detail screen with the same fields as a list row: title, optional
 * subtitle, icon, status chip, two tags and a time label. As in the list row, the child views are
 * reached through an EventDetailHeaderViewHolder stored in the tag during init. bind fills
 * everything in a single pass. The time label is computed only at bind and is never refreshed
 * afterwards, so it keeps the relative text from that moment until the next bind.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.internal.EventDetailHeaderUiModel
import com.weldedor.android.xmediator.core.internal.EventDetailHeaderViewHolder
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.TimeProvider
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("MagicNumber")
internal class EventDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The cast depends on the tag assigned in init, which must stay unchanged.
     */
    private val viewHolder: EventDetailHeaderViewHolder
        get() = tag as EventDetailHeaderViewHolder

    /**
     * This fixed US-locale pattern is used only once an event is at least a day old.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
    private val timeProvider: TimeProvider = ServiceLocator.timeProvider.value

    init {
        gravity = android.view.Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        inflate(context, R.layout.com_weldedor_layout_list_item_detail_header_view, this)
        setBackgroundResource(R.drawable.com_weldedor_drawable_background_event_rounded_white_top)
        // The holder is stored after inflation because viewHolder casts this tag on every access.
        tag = EventDetailHeaderViewHolder(this)
    }

    fun bind(
        detailUiModel: EventDetailHeaderUiModel,
    ) {
        // Visibility is set in both branches, so a reused header does not keep a stale subtitle
        // state. A null subtitle hides the whole container, not just the text.
        if (detailUiModel.subtitle == null) {
            viewHolder.subtitleContainer.visibility = View.GONE
        } else {
            viewHolder.subtitleContainer.visibility = View.VISIBLE
            viewHolder.subtitle.text = detailUiModel.subtitle
        }
        viewHolder.title.text = detailUiModel.title
        // This is a one-time snapshot. Nothing reschedules it, so "few seconds ago" stays until
        // the next bind.
        viewHolder.time.text = formatRelativeTime(detailUiModel.timestamp)
        viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, detailUiModel.iconRes))
        viewHolder.primaryTag.text = detailUiModel.primaryTag
        viewHolder.primaryTag.visibility = detailUiModel.primaryTagVisibility
        viewHolder.secondaryTag.text = detailUiModel.secondaryTag
        viewHolder.secondaryTag.visibility = detailUiModel.secondaryTagVisibility
        // The status gets its text appearance first, then its text and background drawable, all
        // from resources named by the model.
        TextViewCompat.setTextAppearance(viewHolder.status, detailUiModel.statusTextAppearance)
        viewHolder.status.text = context.getString(detailUiModel.statusTextRes)
        viewHolder.status.background = ContextCompat.getDrawable(context, detailUiModel.statusBackgroundRes)
    }

    /**
     * Thresholds are checked in order against the elapsed milliseconds. Exactly 10,000 ms still
     * shows "few seconds", while 10,001 ms shows 10 seconds. Exactly 3,600,000 ms fails the
     * minutes test and shows 1 hour. Exactly 86,400,000 ms falls to the absolute date.
     */
    private fun formatRelativeTime(timeInMillis: Long): String {
        val diffMillis = System.currentTimeMillis() - timeInMillis

        // Integer division truncates each unit, so 3,599,999 ms is 59 minutes, not 60.
        val seconds = diffMillis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return when {
            diffMillis <= 10_000 -> context.getString(R.string.com_weldedor_string_time_few_seconds_ago)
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

            // Hours range from 1 to 23 here, because the upper bound is strict at one day.
            diffMillis < 86_400_000 -> context.resources.getQuantityString(
                R.plurals.com_weldedor_string_time_plural_hours_ago,
                hours.toInt(),
                hours.toInt()
            )

            else -> dateFormat.format(timeInMillis)
        }
    }
}
