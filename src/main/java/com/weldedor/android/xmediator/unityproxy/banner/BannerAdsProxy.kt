/*
 * Static entry points that let a Unity game load, create, place, show and hide banners through the
 * XMediatorAds banner API. Every public call is handed to the main-thread executor and returns
 * before that work runs. Creating a banner stores a weak reference to the activity and adds the
 * banner view to the activity's content, hidden until it is shown. Later positioning reads that
 * activity's display cutout for safe-area margins. Positions are given either as top or bottom
 * codes or as x and y offsets in dp, which are converted to pixels.
 */
package com.weldedor.android.xmediator.unityproxy.banner

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.DisplayCutout
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.drabenex.android.xmediator.unityproxy.executors.BackgroundThreadExecutor
import com.drabenex.android.xmediator.unityproxy.executors.MainThreadExecutor
import com.drabenex.xmediator.core.api.Banner
import com.weldedor.android.xmediator.core.api.XMediatorAds
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

object BannerAdsProxy {
    /**
     * Integer size codes sent by the caller. mapToBannerSize treats any other value as phone.
     */
    private const val SIZE_PHONE = 0
    private const val SIZE_TABLET = 1
    private const val SIZE_MREC = 2

    /**
     * Position codes. getLayoutParams treats any value other than bottom as top.
     */
    private const val POSITION_TOP = 0
    private const val POSITION_BOTTOM = 1

    private var mainThreadExecutor: Executor = MainThreadExecutor
    private var backgroundThreadExecutor: Executor = BackgroundThreadExecutor
    /**
     * Assigned only by create. On API 28 and above every positioning path reads it, so create must
     * run before setPosition or a positioned show for a placement whose view exists.
     */
    private lateinit var activityRef: WeakReference<Activity>

    @JvmStatic
    fun addListener(listener: UnityBannerAdsListener) {
        runAsyncOnMainThread {
            // The caller's listener is wrapped together with the background executor before it is
            // registered.
            XMediatorAds.banner.addListener(BannerAdsBackgroundListener(listener, backgroundThreadExecutor))
        }
    }

    @JvmStatic
    fun load(placementId: String) {
        runAsyncOnMainThread {
            XMediatorAds.banner.load(placementId)
        }
    }

    @JvmStatic
    fun create(unityActivity: Activity, placementId: String, adSize: Int, adPosition: Int) {
        runAsyncOnMainThread {
            // Each create replaces the stored activity, so safe insets always come from the most
            // recent activity.
            activityRef = WeakReference(unityActivity)

            XMediatorAds.banner.create(placementId, adSize.mapToBannerSize())
            attachBanner(unityActivity, placementId, adPosition)
        }
    }

    @JvmStatic
    fun create(unityActivity: Activity, placementId: String, adSize: Int, x: Int, y: Int) {
        runAsyncOnMainThread {
            activityRef = WeakReference(unityActivity)

            XMediatorAds.banner.create(placementId, adSize.mapToBannerSize())
            attachBanner(unityActivity, placementId, x, y)
        }
    }

    @JvmStatic
    fun setPosition(placementId: String, adPosition: Int) {
        runAsyncOnMainThread {
            // Does nothing while the placement has no view. Otherwise it replaces the layout
            // params with freshly computed ones and makes the view visible.
            XMediatorAds.banner.getView(placementId)?.run {
                layoutParams = getLayoutParams(adPosition)
                visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    fun setAdSpace(placementId: String, adSpace: String?) {
        runAsyncOnMainThread {
            XMediatorAds.banner.setAdSpace(placementId, adSpace)
        }
    }

    @JvmStatic
    fun setPosition(placementId: String, x: Int, y: Int) {
        runAsyncOnMainThread {
            XMediatorAds.banner.getView(placementId)?.run {
                layoutParams = getLayoutParamsCustom(x, y)
                visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    fun show(placementId: String) {
        runAsyncOnMainThread {
            makeBannerVisible(placementId)
        }
    }

    @JvmStatic
    fun show(placementId: String, adPosition: Int) {
        runAsyncOnMainThread {
            setPosition(placementId, adPosition)
            makeBannerVisible(placementId)
        }
    }

    @JvmStatic
    fun show(placementId: String, x: Int, y: Int) {
        runAsyncOnMainThread {
            setPosition(placementId, x, y)
            makeBannerVisible(placementId)
        }
    }

    @JvmStatic
    fun hide(placementId: String) {
        runAsyncOnMainThread {
            XMediatorAds.banner.getView(placementId)?.run {
                visibility = View.GONE
            }
        }
    }

    private fun makeBannerVisible(placementId: String) {
        with(XMediatorAds.banner) {
            getView(placementId)?.visibility = View.VISIBLE
        }
    }

    private fun attachBanner(unityActivity: Activity, placementId: String, adPosition: Int) {
        XMediatorAds.banner.getView(placementId)?.run {
            visibility = View.GONE
            // The parent check stops a second create for the same placement from adding the view
            // twice. In that case the view keeps its earlier layout params and only the layout
            // listener added the first time.
            if (parent == null) {
                unityActivity.addContentView(this, getLayoutParams(adPosition))
                unityActivity.window.decorView.rootView.addOnLayoutChangeListener(BannerOnTopHierarchyLayoutChangeListener(this))
            }
        }
    }

    private fun attachBanner(unityActivity: Activity, placementId: String, x: Int, y: Int) {
        XMediatorAds.banner.getView(placementId)?.run {
            visibility = View.GONE
            if (parent == null) {
                unityActivity.addContentView(this, getLayoutParamsCustom(x, y))
                unityActivity.window.decorView.rootView.addOnLayoutChangeListener(BannerOnTopHierarchyLayoutChangeListener(this))
            }
        }
    }

    /**
     * For example, 2 maps to Mrec, and an unknown code such as 5 maps to Phone.
     */
    private fun Int.mapToBannerSize() = when (this) {
        SIZE_TABLET -> Banner.Size.Tablet
        SIZE_MREC -> Banner.Size.Mrec
        SIZE_PHONE -> Banner.Size.Phone
        else -> Banner.Size.Phone
    }

    private fun getLayoutParams(adPosition: Int): FrameLayout.LayoutParams {
        val insets = getSafeInsets()
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // CENTER includes the vertical-centre bit, but OR-ing it with TOP or BOTTOM still gives
        // that edge. The result is a banner centred horizontally at the top or bottom.
        layoutParams.gravity = when (adPosition) {
            POSITION_BOTTOM -> Gravity.CENTER or Gravity.BOTTOM
            POSITION_TOP -> Gravity.CENTER or Gravity.TOP
            else -> Gravity.CENTER or Gravity.TOP
        }
        // All four margins equal the cutout's safe insets, so the banner stays clear of a cutout
        // on whichever edge it sits.
        layoutParams.topMargin = insets.top
        layoutParams.leftMargin = insets.left
        layoutParams.rightMargin = insets.right
        layoutParams.bottomMargin = insets.bottom
        return layoutParams
    }

    private fun getLayoutParamsCustom(x: Int, y: Int): FrameLayout.LayoutParams {
        val insets = getSafeInsets()
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        // x and y are in dp. For example, x = 10 at density 2.75 gives 27.5, which is truncated to
        // 27 px.
        val margin = toPx(x).toInt()
        val padding = toPx(y).toInt()
        // Each offset is raised to at least its safe inset. With a 90 px top inset, y = 20 dp at
        // density 3 (60 px) becomes 90.
        layoutParams.leftMargin = if (margin < insets.left) insets.left else margin
        layoutParams.topMargin = if (padding < insets.top) insets.top else padding
        // Right and bottom margins come only from the insets, because the banner is anchored
        // top-left.
        layoutParams.rightMargin = insets.right
        layoutParams.bottomMargin = insets.bottom
        return layoutParams
    }

    private fun getSafeInsets(): Insets {
        val insets = Insets()
        // DisplayCutout exists only from API 28, so older devices keep all insets at zero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return insets
        }
        // Zero insets are returned if the activity has been collected, the decor view is not
        // attached to a window, or the display has no cutout.
        val displayCutout: DisplayCutout = activityRef.get()?.window?.decorView?.rootWindowInsets?.displayCutout ?: return insets
        insets.top = displayCutout.safeInsetTop
        insets.left = displayCutout.safeInsetLeft
        insets.bottom = displayCutout.safeInsetBottom
        insets.right = displayCutout.safeInsetRight
        return insets
    }

    private fun toPx(dtPixels: Int): Float {
        // The density comes from the system resources, not from the activity's configuration.
        val displayMetrics = Resources.getSystem().displayMetrics
        return dtPixels * displayMetrics.density
    }

    /**
     * The fields are mutable so getSafeInsets can fill them one at a time after its early returns.
     */
    private data class Insets(var top: Int = 0, var bottom: Int = 0, var left: Int = 0, var right: Int = 0)

    private fun runAsyncOnMainThread(block: () -> Unit) {
        mainThreadExecutor.execute {
            block()
        }
    }
}
