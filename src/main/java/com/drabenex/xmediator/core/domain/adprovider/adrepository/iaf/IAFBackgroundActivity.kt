/*
 * Shows a black, clickable full-screen activity and signals readiness through the shared
 * readyDeferred. onCreate builds the layout and installs a back-press callback. onPostCreate
 * completes readyDeferred only on a fresh start, then launches IAFBackgroundTask on
 * Dispatchers.Default. onDestroy cancels that job, so it lasts only as long as this instance.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.weldedor.android.xmediator.core.internal.IAFBackPressedCallback
import com.weldedor.android.xmediator.core.internal.IAFBackgroundTask
import com.weldedor.android.xmediator.core.internal.logDebug
import com.weldedor.android.xmediator.core.internal.logError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Black full-screen activity that signals readiness the first time it is created.
 */
internal class IAFBackgroundActivity : ComponentActivity() {

    /**
     * Holds the job launched in onPostCreate so onDestroy can cancel it. It is null before the
     * launch and after destroy.
     */
    private var job: Job? = null

    internal companion object {
        val createdState: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val readyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
        /**
         * This is assigned from outside the activity. If it is still null when onPostCreate runs,
         * no readiness signal is sent, because complete is reached through a safe call.
         */
        var readyDeferred: CompletableDeferred<Unit>? = null

        private fun onClickLogMessage(): String {
            return "#onClick()"
        }

        private fun onCreateLogMessage(): String {
            return "onCreate"
        }

        private fun readyLogMessage(): String {
            return "first time created, signal ready"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logDebug("IAFBackgroundActivity") { onCreateLogMessage() }

        onBackPressedDispatcher.addCallback(IAFBackPressedCallback())

        val layout = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            // Being clickable and focusable makes touches on the black background land on this
            // layout and reach onBackgroundClick.
            isClickable = true
            isFocusable = true
            setOnClickListener { onBackgroundClick(it) }
        }

        setContentView(layout)
    }

    override fun onDestroy() {
        job?.cancel()
        job = null
        super.onDestroy()
    }

    private fun onBackgroundClick(@Suppress("UNUSED_PARAMETER") it: View) {
        logError("IAFBackgroundActivity") { onClickLogMessage() }
    }

    /**
     * Signals readiness on first creation and starts the background job.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated from saved state. Readiness is
        // signalled only on a fresh creation, while the background job is launched either way.
        if (savedInstanceState == null) {
            logDebug("IAFBackgroundActivity") { readyLogMessage() }
            readyDeferred?.complete(Unit)
        }
        // The scope is not tied to the activity lifecycle, which is why onDestroy must cancel the
        // job explicitly.
        @Suppress("UNCHECKED_CAST")
        job = CoroutineScope(Dispatchers.Default).launch(
            block = IAFBackgroundTask(this, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
