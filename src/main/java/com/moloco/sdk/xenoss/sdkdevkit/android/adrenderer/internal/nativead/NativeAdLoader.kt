/*
 * Parses the markup on a coroutine in the given scope under a time limit, then stores the parsed
 * response and its assets keyed by id, and flips isLoaded before telling the listener. A parse
 * error and a timeout end the same way: onLoadError is called and nothing is stored. Until a load
 * succeeds, both getters return null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.app.Activity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

/**
 * Loads a native ad's markup in [scope]: reads the response and prepares its assets.
 */
internal class NativeAdLoader(
    private val activity: Activity,
    private val adm: String,
    private val scope: CoroutineScope,
) {
    private val loaded = MutableStateFlow(false)
    private var response: NativeOrtbResponse? = null
    private var preparedAssets: PreparedNativeAssets? = null

    val isLoaded: StateFlow<Boolean> get() = loaded

    fun load(timeout: Duration, listener: AdLoad.Listener?) {
        scope.launch {
            // Null here covers both a timeout and malformed markup, because the catch also yields
            // null.
            val result = withTimeoutOrNull(timeout) {
                try {
                    NativeOrtbResponse.parse(adm)
                } catch (e: Exception) {
                    MolocoLogger.error("NativeAdLoader", "Malformed native ad markup", e)
                    null
                }
            }
            if (result == null) {
                listener?.onLoadError()
                return@launch
            }
            response = result
            // Every parsed asset is kept. With duplicate ids the later asset wins, e.g. two assets
            // with id 2 leave only the second.
            preparedAssets = PreparedNativeAssets(result.assets.associate { it.id to PreparedNativeAssets.PreparedAsset(it) })
            // Set after both fields, so a collector that sees true finds both getters non-null.
            loaded.value = true
            listener?.onLoad()
        }
    }

    fun getPreparedNativeAssets(): PreparedNativeAssets? = preparedAssets

    fun getNativeOrtbResponse(): NativeOrtbResponse? = response
}
