/*
 * Suspending contract for getting an id, which may be null.
 */
package com.moloco.sdk.internal.services.usertracker

internal interface IdProvider {
    suspend fun getId(): String?
}
