/*
 * Suspending save and load of one id; a null load means none is stored.
 */
package com.moloco.sdk.internal.services.usertracker

internal interface IdRepository {
    suspend fun saveId(id: String)
    suspend fun loadId(): String?
}
