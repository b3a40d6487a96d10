/*
 * Bridges callback-style APIs into suspend functions: the caller suspends until the
 * ContinuationCallback handed to block resumes the underlying cancellable continuation. runBlock
 * covers the case where block throws instead of delivering a result, turning the exception into a
 * failed resume.
 */
package com.drabenex.xmediator.core.utils

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.ContinuationCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> wrapCallback(coroutineContext: CoroutineContext, block: (ContinuationCallback<T>) -> Unit): T =
    wrapCallback(block)

suspend fun <T> wrapCallback(block: (ContinuationCallback<T>) -> Unit): T =
    suspendCancellableCoroutine { continuation -> runBlock(block, continuation) }

// Runs the block and, if it throws while the continuation is still active, resumes it with the failure.
private fun <T> runBlock(block: (ContinuationCallback<T>) -> Unit, continuation: CancellableContinuation<T>) {
    try {
        block(ContinuationCallback(continuation))
    } catch (e: Throwable) {
        // The check avoids resuming a continuation that the callback already resumed or that was
        // cancelled, since a second resume throws.
        if (continuation.isActive) {
            val category = Category.default
            try {
                continuation.resumeWith(Result.failure(e))
            } catch (resumeError: Throwable) {
                XMediatorLogger.warning(category) { "Failed to resume callback with error: ${resumeError.message}" }
                XMediatorLogger.debug(category) { resumeError.stackTraceToString() }
            }
        }
    }
}
