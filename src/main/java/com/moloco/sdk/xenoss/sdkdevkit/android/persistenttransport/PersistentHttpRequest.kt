/*
 * Each attempt is an enqueued GET on one client shared by all instances. A non-success status or
 * an I/O failure queues the same URL again at once, with no delay. send starts with three
 * attempts: failures at counts 3 and 2 retry, and a failure at 1 logs and stops, so at most three
 * requests go out. A malformed URL makes OkHttp throw from send itself.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import com.moloco.sdk.internal.MolocoLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Fire-and-forget GET requests for tracking URLs: [send] returns at once, the request runs on
 * OkHttp's threads and is retried a few times while it fails.
 */
class PersistentHttpRequest {
    fun send(url: String) {
        enqueue(url, attemptsLeft = MAX_ATTEMPTS)
    }

    private fun enqueue(url: String, attemptsLeft: Int) {
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The response is closed on every path, including when a retry is queued.
                response.use {
                    if (!it.isSuccessful) retry(url, attemptsLeft, "HTTP ${it.code}")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                retry(url, attemptsLeft, e.toString())
            }
        })
    }

    private fun retry(url: String, attemptsLeft: Int, reason: String) {
        if (attemptsLeft > 1) {
            enqueue(url, attemptsLeft - 1)
        } else {
            MolocoLogger.error(TAG, "Giving up on $url: $reason")
        }
    }

    companion object {
        private const val TAG = "PersistentHttpRequest"
        private const val MAX_ATTEMPTS = 3
        private val client = OkHttpClient()
    }
}
