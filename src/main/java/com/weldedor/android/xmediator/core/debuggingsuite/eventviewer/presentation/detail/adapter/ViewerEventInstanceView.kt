/*
 * A horizontal row for one network instance: it inflates its layout and adds 4 dp of vertical
 * padding. It has no bind method, so ViewerEventDetailView fills the image, name, eCPM and status
 * chip by id after creating it.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.internal.DimensionUtils

@Suppress("MagicNumber")
internal class ViewerEventInstanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        inflate(context, R.layout.com_weldedor_layout_viewer_event_instance_view, this)
        setPadding(0, DimensionUtils.dpToPx(4), 0, DimensionUtils.dpToPx(4))
    }
}
