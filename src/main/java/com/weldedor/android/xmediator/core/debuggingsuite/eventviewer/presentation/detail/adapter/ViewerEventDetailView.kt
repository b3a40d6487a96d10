/*
 * Shows one entry in an event's detail list: its position number, description, top and bottom
 * dividers, an optional footer, and a row for each network instance. bind applies everything from
 * a ViewerEventDetailUiModel. It clears and rebuilds the instance rows each time, so the rows
 * always match the model's current list. The footer switch also changes the container's bottom
 * padding, so spacing stays consistent whether or not the footer is shown.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.RemoteImageView
import com.weldedor.android.xmediator.core.internal.DimensionUtils
import com.weldedor.android.xmediator.core.internal.ViewerEventDetailUiModel
import com.weldedor.android.xmediator.core.internal.ViewerEventDetailViewHolder

@Suppress("MagicNumber")
internal class ViewerEventDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewHolder: ViewerEventDetailViewHolder
        get() = tag as ViewerEventDetailViewHolder

    /**
     * These pixel values are computed once when the view is constructed and reused on every bind.
     */
    private val sidePadding = DimensionUtils.dpToPx(24)
    private val bottomPadding = DimensionUtils.dpToPx(16)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.com_weldedor_layout_list_item_viewer_event_detail, this)
        tag = ViewerEventDetailViewHolder(this)
    }

    fun bind(
        detailUiModel: ViewerEventDetailUiModel
    ) {
        viewHolder.container.background = ContextCompat.getDrawable(context, detailUiModel.backgroundRes)
        viewHolder.position.text = detailUiModel.position.toString()
        viewHolder.bottomDivider.visibility = detailUiModel.bottomDividerVisibility
        viewHolder.description.text = detailUiModel.description
        viewHolder.topDivider.visibility = detailUiModel.topDividerVisibility
        // A visible footer gets no bottom padding on the container. Without the footer, 16 dp of
        // bottom padding takes its place.
        if (detailUiModel.showFooter) {
            viewHolder.footer.visibility = View.VISIBLE
            viewHolder.container.setPadding(sidePadding, 0, sidePadding, 0)
        } else {
            viewHolder.footer.visibility = View.GONE
            viewHolder.container.setPadding(sidePadding, 0, sidePadding, bottomPadding)
        }
        val networkInstances = detailUiModel.instances

        // Clearing before adding stops a reused view from piling up instance rows from earlier
        // binds.
        viewHolder.instancesContainer.removeAllViews()
        // An empty list hides the container entirely instead of leaving an empty block.
        if (networkInstances.isEmpty()) {
            viewHolder.instancesContainer.visibility = GONE
        } else {
            viewHolder.instancesContainer.visibility = VISIBLE
            for (instance in networkInstances) {
                val tag = instance.networkName
                // This builds "name - instance", for example "Net - A". An empty instanceName
                // leaves just "Net", with no trailing dash.
                val network = buildString {
                    append(tag)
                    if (instance.instanceName.isNotEmpty()) {
                        append(" - ")
                        append(instance.instanceName)
                    }
                }
                // Each instance gets a new row, and its children are looked up by id inside that
                // row.
                val instanceView = ViewerEventInstanceView(context).apply {
                    // The image address is built by substituting networkId into a fixed template.
                    requireViewById<RemoteImageView>(R.id.networkImage).setImageUrl(
                        String.format(
                            "https://assets.adsuite.example/networks/%s.png",
                            instance.networkId,
                        ),
                    )
                    requireViewById<TextView>(R.id.networkName).text = network
                    // ecpm is passed as the format argument of the string resource, so the
                    // resource decides how the number is shown.
                    requireViewById<TextView>(R.id.ecpm).text = context.getString(R.string.com_weldedor_string_ecpm, instance.ecpm)
                    requireViewById<TextView>(R.id.statusChip).text = instance.status
                    // statusColorRes is a color resource id, resolved here before it is applied as
                    // the chip's text color.
                    requireViewById<TextView>(R.id.statusChip).setTextColor(ContextCompat.getColor(context, instance.statusColorRes))
                }
                viewHolder.instancesContainer.addView(instanceView)
            }
        }
    }
}
