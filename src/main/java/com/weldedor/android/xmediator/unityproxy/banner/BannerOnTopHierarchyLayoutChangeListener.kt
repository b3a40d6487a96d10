package com.weldedor.android.xmediator.unityproxy.banner

import android.view.View

/** Keeps the banner above the game's views: when the window's layout changes, the banner is brought back on top. */
class BannerOnTopHierarchyLayoutChangeListener(private val view: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val parent = view.parent as? android.view.ViewGroup ?: return
        if (parent.indexOfChild(view) != parent.childCount - 1) view.bringToFront()
    }
}
