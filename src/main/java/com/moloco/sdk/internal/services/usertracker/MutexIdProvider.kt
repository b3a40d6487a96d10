/*
 * Returns the stored id, or generates and saves a new one when none exists.
 */
package com.moloco.sdk.internal.services.usertracker

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutexIdProvider(
    private val idGenerator: IdGenerator,
    private val idRepository: IdRepository
) : IdProvider {
    private val mutex = Mutex()
    override suspend fun getId(): String {
        // The lock covers load, generate and save, so concurrent first calls cannot create two
        // different ids.
        mutex.withLock {
            var id = idRepository.loadId()
            if (id == null) {
                id = idGenerator.generate()
                idRepository.saveId(id)
            }
            return id
        }
    }
}
