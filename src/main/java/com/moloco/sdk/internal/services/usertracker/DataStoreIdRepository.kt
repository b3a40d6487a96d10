/*
 * Stores one id through the data store service and reads it back.
 */
package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataStoreService

internal class DataStoreIdRepository(
    private val dataStoreService: DataStoreService
) : IdRepository {

    override suspend fun saveId(id: String) {
        // This key must match the one in loadId, or a saved id is never found again.
        dataStoreService.save(
            "com.moloco.sdk.mref",
            id
        )
    }

    override suspend fun loadId(): String? {
        return dataStoreService.load("com.moloco.sdk.mref")
    }
}
