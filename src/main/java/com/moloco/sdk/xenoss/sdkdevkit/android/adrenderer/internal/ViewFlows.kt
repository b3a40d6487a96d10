package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Sends whether [view] is attached to a window, now and on each change, until [scope] closes.
 */
internal suspend fun collectLatestIsAttachedWindow(scope: ProducerScope<Boolean>, view: View) {
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            scope.trySend(true)
        }

        override fun onViewDetachedFromWindow(v: View) {
            scope.trySend(false)
        }
    }
    withContext(Dispatchers.Main) {
        scope.send(view.isAttachedToWindow)
        view.addOnAttachStateChangeListener(listener)
    }
    scope.awaitClose { view.post { view.removeOnAttachStateChangeListener(listener) } }
}

/** Only changes, only the latest, on the main thread. */
internal fun Flow<Boolean>.conflateDistinctMain(): Flow<Boolean> =
    distinctUntilChanged().conflate().flowOn(Dispatchers.Main)
