/*
 * The parts IAFBackgroundActivity runs: its back callback and its background task, and the log
 * helpers it writes through.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

fun logDebug(tag: String, message: () -> String) = XMediatorLogger.debug(Category(tag), message)

fun logError(tag: String, message: () -> String) = XMediatorLogger.error(Category(tag), message)

/** Back presses do not leave the background while an IAF sequence holds it (readyState). */
class IAFBackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        logDebug("IAFBackgroundActivity") { "back pressed ignored" }
    }
}

/**
 * The activity's background job: marks it created, waits until the IAF sequence no longer holds
 * the background (readyState false), then closes it.
 */
class IAFBackgroundTask(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IAFBackgroundActivity.createdState.value = true
        try {
            IAFBackgroundActivity.readyState.first { !it }
            logDebug("IAFBackgroundActivity") { "sequence done, finishing" }
            withContext(Dispatchers.Main) { activity.finish() }
        } finally {
            IAFBackgroundActivity.createdState.value = false
        }
    }
}
