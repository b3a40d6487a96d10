/*
 * Runs a real OkHttp call against a MockWebServer, with GuardedOkHttpEventCollector as the event
 * listener. It wraps a delegate that records each event and throws NoClassDefFoundError when the
 * response headers arrive. The test checks that the call still completes, that later events stop
 * reaching the delegate, and that OKHTTP is marked disabled in the OptionalLibraryGuard.
 */
package sh.measure.android.tactile

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sh.measure.android.okhttp.OkHttpEventCollector

class GuardedOkHttpEventCollectorTest {
    @Test
    fun forwardsCallEventsUntilTheDelegateHitsALinkageError() {
        val events = mutableListOf<String>()
        val delegate = object : OkHttpEventCollector() {
            override fun register() {}
            override fun callStart(call: Call) { events += "callStart" }
            override fun requestHeadersEnd(call: Call, request: Request) { events += "requestHeadersEnd" }
            override fun responseHeadersEnd(call: Call, response: Response) {
                events += "responseHeadersEnd ${response.code}"
                // The linkage error is thrown from inside an OkHttp callback, yet the call below
                // must still return its body.
                throw NoClassDefFoundError("okhttp3/internal/Util")
            }
            override fun callEnd(call: Call) { events += "callEnd" }
        }
        val guard = OptionalLibraryGuard()
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("ok"))
            val client = OkHttpClient.Builder().eventListener(GuardedOkHttpEventCollector(delegate, guard)).build()
            client.newCall(Request.Builder().url(server.url("/")).build()).execute().use { assertEquals("ok", it.body!!.string()) }
        }
        // callEnd is missing from the list, so nothing is forwarded after the failure.
        assertEquals(listOf("callStart", "requestHeadersEnd", "responseHeadersEnd 200"), events)
        assertTrue(guard.isDisabled(OptionalLibrary.OKHTTP))
    }
}
