/*
 * Twenty coroutines call getId at once on one provider backed by the data store, and the test
 * expects a single id from a single generate call. A second provider over the same store must read
 * that id back without generating, and the store must hold it under the mref key.
 */
package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataStoreServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class MutexIdProviderTest {
    @Test
    fun concurrentFirstCallsGenerateOneIdThatIsReadBack() = runBlocking {
        val generated = AtomicInteger()
        val generator = object : IdGenerator {
            override fun generate() = UuidGenerator().generate().also { generated.incrementAndGet() }
        }
        val store = DataStoreServiceImpl(RuntimeEnvironment.getApplication())
        val provider = MutexIdProvider(generator, DataStoreIdRepository(store))

        // Collecting into a set folds equal ids together, so size 1 means every racing caller got
        // the same value.
        val ids = (1..20).map { async(Dispatchers.Default) { provider.getId() } }.awaitAll().toSet()

        assertEquals(1, ids.size)
        assertEquals(1, generated.get())
        assertEquals(ids.single(), MutexIdProvider(generator, DataStoreIdRepository(store)).getId())
        assertEquals(ids.single(), store.load("com.moloco.sdk.mref"))
        assertEquals(1, generated.get())
    }
}
