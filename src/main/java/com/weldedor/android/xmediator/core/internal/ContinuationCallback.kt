package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CancellableContinuation

/** Hands a callback-style API's answer to the suspended caller of wrapCallback, once. */
class ContinuationCallback<T>(private val continuation: CancellableContinuation<T>) {
    fun onSuccess(value: T) {
        if (continuation.isActive) continuation.resumeWith(Result.success(value))
    }

    fun onError(error: Throwable) {
        if (continuation.isActive) continuation.resumeWith(Result.failure(error))
    }
}
