/*
 * Shows a simulated fullscreen ad for the show request registered under the SESSION_ID extra.
 * onCreate finishes at once unless ShowRequestRegistry holds that request. Otherwise it takes the
 * request's listeners, registers itself in ActiveActivities, hides the system bars and wires the
 * clicks. onStart reports the show, the close and skip buttons report the dismissal and finish,
 * and onDestroy removes both registry entries under the same id and drops the listeners. The
 * request must therefore be registered before the activity starts.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.weldedor.android.xmediator.core.internal.ActiveActivities
import com.weldedor.android.xmediator.core.internal.ShowRequestRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AdSimulationFullscreenActivity : Activity() {
    /**
     * Launched callbacks switch to the main thread with withContext. Because onDestroy cancels
     * this scope, a callback that has not run yet is dropped.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private var sessionId: String? = null
    private var showListener: AdapterShowListener? = null
    private var rewardListener: RewardListener? = null
    /**
     * In develop mode neither button is shown and onStart sends no onShowed.
     */
    private var developMode = false
    private var dismissJob: Job? = null
    private var showReported = false

    /**
     * Fades the view to 30% alpha over 100 ms and back once, a 200 ms blink, then reports a click;
     * the content area is handled the same way.
     */
    private fun onMainClicked(view: View) {
        view.startAnimation((AlphaAnimation(1f, .3f)).also {
            it.duration = 100
            it.repeatCount = 1
            it.repeatMode = Animation.REVERSE
        })

        showListener?.onClicked()
    }

    private fun onContentClicked(view: View) {
        view.startAnimation((AlphaAnimation(1f, .3f)).also {
            it.duration = 100
            it.repeatCount = 1
            it.repeatMode = Animation.REVERSE
        })

        showListener?.onClicked()
    }

    private fun onCloseClicked(view: View) {
        // The dismissal is posted rather than sent immediately. If the activity is destroyed
        // first, onDestroy cancels this job and onDismissed is never sent. Closing a rewarded ad
        // (rather than skipping it) grants its reward first.
        dismissJob = scope.launch {
            withContext(Dispatchers.Main) {
                rewardListener?.onEarnedReward()
                showListener?.onDismissed()
                finish()
            }
        }
    }

    private fun onSkipClicked(view: View) {
        // Unlike close, this reports the dismissal at once on the click's thread.
        showListener?.onDismissed()
        finish()
    }

    override fun onBackPressed() {
        // Leaving with the back button reports the dismissal like skip does.
        showListener?.onDismissed()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionId = intent.getStringExtra("com.weldedor.extra.SESSION_ID")
        developMode = intent.getBooleanExtra("com.weldedor.extra.DEVELOP_MODE", false)
        val showRewardButton = intent.getBooleanExtra("com.weldedor.extra.HAS_REWARD_LISTENER", false)
        // A missing session id yields no request, which takes the finish branch below.
        val showRequest = sessionId?.let { ShowRequestRegistry.requests[it] }

        if (showRequest == null) {
            finish()
            // Returning skips the layout setup. The listeners stay null, so the lifecycle
            // callbacks have nothing to report.
            return
        } else {
            showListener = showRequest.showListener
            rewardListener = showRequest.rewardListener

            // Uses the same key as the registry so onDestroy can remove both entries together.
            sessionId?.let { ActiveActivities.activities[it] = this }
        }

        actionBar?.hide()

        // API 30 and later use WindowInsetsController; older versions use the immersive sticky
        // flags. Both keep the bars hidden until a swipe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        setContentView(R.layout.com_weldedor_layout_activity_ad_simulation_fullscreen)

        val adFormatTextView: TextView = requireViewById(R.id.com_weldedor_ad_simulation_ad_format)
        // A missing extra shows an empty label.
        val adFormat: String = intent.getStringExtra("com.weldedor.extra.AD_FORMAT") ?: ""
        adFormatTextView.text = adFormat

        requireViewById<View>(R.id.com_weldedor_ad_simulation_main).setOnClickListener(::onMainClicked)
        requireViewById<View>(R.id.com_weldedor_ad_simulation_content).setOnClickListener(::onContentClicked)

        val closeButton: ImageButton = requireViewById(R.id.com_weldedor_btn_close)
        val skipButton: Button = requireViewById(R.id.com_weldedor_btn_skip)

        if (developMode) {
            closeButton.visibility = View.GONE
            skipButton.visibility = View.GONE
        } else {
            closeButton.setOnClickListener(::onCloseClicked)
            // Skip appears only when the HAS_REWARD_LISTENER extra is true, although its click
            // handler is attached either way.
            skipButton.visibility = if (showRewardButton) View.VISIBLE else View.GONE
            skipButton.setOnClickListener(::onSkipClicked)
        }

        val adImage: ImageView = requireViewById(R.id.com_weldedor_logo_image)
        val animationSet = AnimationSet(true)

        // Scales from 1 to 1.05 about the image centre. Together with the 1 to 0.7 fade below,
        // each 1500 ms pass reverses forever, giving a 3 s pulse.
        val scaleAnimation = ScaleAnimation(
            1f, 1.05f,
            1f, 1.05f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 1500
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE

        val alphaAnimation = AlphaAnimation(1f, 0.7f)
        alphaAnimation.duration = 1500
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatMode = Animation.REVERSE

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        adImage.startAnimation(animationSet)
    }

    override fun onDestroy() {
        // Cancels a pending close before the whole scope, then clears the registries so the
        // session id no longer resolves to this request or activity.
        dismissJob?.cancel()
        scope.cancel()
        sessionId?.let {
            ShowRequestRegistry.requests.remove(it)
            ActiveActivities.activities.remove(it)
        }
        showListener = null
        rewardListener = null
        sessionId = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Reports onShowed on the first start only, so returning to the activity from the
        // background does not report it again.
        if (developMode.not() && !showReported) {
            showReported = true
            scope.launch {
                withContext(Dispatchers.Main) {
                    showListener?.onShowed()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars are hidden again each time the window regains focus, because they can reappear
        // after a swipe or a dialog.
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.apply {
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                }
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }
}
