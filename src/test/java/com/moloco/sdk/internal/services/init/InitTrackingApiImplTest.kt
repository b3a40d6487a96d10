/*
 * Checks the URLs that InitTrackingApiImpl requests to report SDK init results. The region fills
 * the {{region}} placeholder in the endpoint, the package name and status go in the query, and a
 * failure's code, when present, is added as err_code. An unknown region sends nothing.
 */
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.internal.Result
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proto.Init.SDKInitResponse.Region
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InitTrackingApiImplTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
        }
        start()
    }
    /**
     * The endpoint points at the mock server and keeps the region placeholder for the API to fill.
     */
    private val api = InitTrackingApiImpl(
        endpoint = "http://127.0.0.1:${server.port}/{{region}}/init",
        applicationPackageName = "dk.jaltator.player",
        persistentHttpRequest = PersistentHttpRequest(),
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Returns null when no request arrives within five seconds.
     */
    private fun nextPath() = server.takeRequest(5, TimeUnit.SECONDS)?.path

    @Test
    fun sendsTheStatusToTheRegionsUrl() {
        api.trackInitStatus(Result.Success(Unit), Region.US)
        assertEquals("/us/init?package_name=dk.jaltator.player&status=true", nextPath())

        api.trackInitStatus(Result.Failure(1002), Region.INDIA)
        // The INDIA region maps to the "asia" path segment, and the failure code 1002 becomes
        // err_code=1002.
        assertEquals("/asia/init?package_name=dk.jaltator.player&status=false&err_code=1002", nextPath())

        api.trackInitStatus(Result.Failure(null), Region.EU)
        // A failure with a null code sends status=false and no err_code.
        assertEquals("/eu/init?package_name=dk.jaltator.player&status=false", nextPath())
    }

    @Test
    fun sendsNothingForAnUnknownRegion() {
        api.trackInitStatus(Result.Success(Unit), Region.UNKNOWN)
        // Waits half a second to show that no request was made.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
    }
}
