package com.moloco.sdk.internal

import android.util.Log

/**
 * The SDK's log, on Android's log under tags prefixed with "Moloco".
 */
object MolocoLogger {
    private const val DEFAULT_TAG = "Moloco"

    /** Mediation adapters' messages; debug builds log them at debug level, others at info. */
    fun adapter(tag: String, isDebug: Boolean, msg: String) {
        Log.println(if (isDebug) Log.DEBUG else Log.INFO, "$DEFAULT_TAG$tag", msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d("$DEFAULT_TAG$tag", msg)
    }

    fun error(tag: String = DEFAULT_TAG, message: String, cause: Throwable? = null) {
        Log.e(if (tag == DEFAULT_TAG) tag else "$DEFAULT_TAG$tag", message, cause)
    }
}
