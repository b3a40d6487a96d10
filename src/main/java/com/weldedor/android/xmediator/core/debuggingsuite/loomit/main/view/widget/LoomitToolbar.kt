/*
 * A horizontal toolbar view, centred vertically, that inflates its own child layout and then
 * applies a title, a back arrow and a background colour from XML attributes. The navigation button
 * and title are found by id on each access instead of being stored, so they resolve only once the
 * inflate in init has added them. Callers can later change the title, show the arrow or attach a
 * click action.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.xmediator.core.R

class LoomitToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.com_weldedor_layout_toolbar, this)

        getContext().obtainStyledAttributes(attrs, R.styleable.X3MToolbar, defStyleAttr, defStyleRes).apply {
            getString(R.styleable.X3MToolbar_title)?.let { title -> setTitle(title) }
            if (getBoolean(R.styleable.X3MToolbar_showNavigationAsArrow, false)) {
                showNavigationArrow()
            }
            // Transparent is used as the "not set" marker, so a colour attribute set to
            // transparent also leaves the background untouched.
            getColor(R.styleable.X3MToolbar_color, Color.TRANSPARENT).takeIf { it != Color.TRANSPARENT }?.let { backgroundColor ->
                setBackgroundColor(backgroundColor)
            }
        }.also { it.recycle() }
    }

    /**
     * This is a getter, not a stored field, so each read runs requireViewById again on the inflated
     * children.
     */
    private val navigationButton: ImageView
        get() = requireViewById(R.id.navigationButton)

    private val title: TextView
        get() = requireViewById(R.id.title)

    fun showNavigationArrow() {
        navigationButton.setImageDrawable(ContextCompat.getDrawable(navigationButton.context, R.drawable.com_weldedor_drawable_baseline_arrow_back))
        navigationButton.visibility = View.VISIBLE
    }

    /**
     * Only the latest action is kept, because each call replaces the button's click listener.
     */
    fun setNavigationAction(onBackPressedAction: () -> Unit) {
        navigationButton.setOnClickListener { onBackPressedAction.invoke() }
    }

    fun setTitle(newTitle: String) {
        title.text = newTitle
    }
}
