/*
 * Builds one row of a network list. The constructor inflates the row layout into this view and
 * keeps a NetworkItemViewHolder in the view's tag. bind fills the title, badge and image from a
 * NetworkItemData, and releaseImage stops any image load still attached to the row.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.RemoteImageView
import com.weldedor.android.xmediator.core.internal.NetworkItemData
import com.weldedor.android.xmediator.core.internal.NetworkItemViewHolder
import com.weldedor.android.xmediator.core.internal.RemoteImageLoader

internal class NetworkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Casts the tag on every access, so it works only after init has stored the holder; if
     * something else replaces the tag, this throws ClassCastException.
     */
    private val viewHolder: NetworkItemViewHolder
        get() = tag as NetworkItemViewHolder

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        View.inflate(context, R.layout.com_weldedor_in_app_network_testing_list_item, this)
        // Runs after the inflate call, so the holder is built once the row's children have been
        // added.
        tag = NetworkItemViewHolder(this)
    }

    fun bind(data: NetworkItemData) {
        viewHolder.title.text = data.label
        viewHolder.badge.visibility = if (data.badge) View.VISIBLE else View.GONE
        // The image view and the label go to RemoteImageLoader.
        RemoteImageLoader.load(viewHolder.image, data.label)
    }

    // Cancels any pending image load of this item.
    fun releaseImage() {
        val image: RemoteImageView = viewHolder.image
        image.loadJob?.cancel()
        // Clearing the field means a second release finds nothing to cancel.
        image.loadJob = null
    }

}
