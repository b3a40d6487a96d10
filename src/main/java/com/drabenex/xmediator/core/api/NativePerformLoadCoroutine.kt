/*
 * Wraps owner.loadAd as a suspend callable so loading can run as a coroutine.
 */
package com.drabenex.xmediator.core.api

internal class NativePerformLoadCoroutine(private val owner: Native) {
    suspend operator fun invoke() {
        owner.loadAd()
    }
}
