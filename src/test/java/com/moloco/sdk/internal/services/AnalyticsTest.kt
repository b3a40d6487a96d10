/*
 * Checks that the analytics observer reports one trip of the app to the background and back. Once
 * trackNextBackgroundForeground arms it, moving the launched main activity to the background and
 * back sends a request to the configured background URL, then one to the foreground URL. Each
 * request carries an "ext" query parameter holding a Base64 UserAdInteractionExt proto with the
 * event type and the screen size in dp. Koin is started here with the SDK's analytics module and
 * stopped after each test along with the mock server.
 */
package com.moloco.sdk.internal.services

import android.content.Intent
import android.os.Looper
import android.util.Base64
import androidx.startup.InitializationProvider
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl
import com.moloco.sdk.internal.services.events.CustomUserEventConfigImpl
import com.moloco.sdk.koin.modules.AnalyticsKoinModule
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import dk.jaltator.player.AppStart
import dk.jaltator.player.TactileUnityPlayerNativeActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import proto.UserIntent.UserAdInteractionExt
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * Answers every request with an empty 200 and keeps it for takeRequest.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
    }

    /**
     * Runs main-looper tasks that fall due within a second of Robolectric time, so lifecycle
     * callbacks and posted sends happen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun backgroundThenForegroundSendsTheEncodedInteractions() {
        // Android creates the manifest's providers as the app starts; Robolectric leaves that to
        // the test. The main activity runs alone: under Robolectric the trampoline never stops.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        // The returned controller drives the activity's lifecycle below and supplies the activity
        // for screen metrics.
        val main = AppStart.launch(app, Intent(app, TactileUnityPlayerNativeActivity::class.java))
        val koin = startKoin {
            modules(AnalyticsKoinModule.module, module {
                single<CustomUserEventConfigService> {
                    CustomUserEventConfigImpl().apply {
                        // Points foreground events at /fg and background events at /bg, as the
                        // path asserts confirm.
                        configure(true, true, server.url("/fg").toString(), server.url("/bg").toString())
                    }
                }
                single<CustomUserEventBuilderService> {
                    CustomUserEventBuilderServiceImpl({ ScreenMetrics.of(main.get()) })
                }
            })
        }.koin
        // Arms tracking before the lifecycle changes below.
        koin.get<AnalyticsObserver>().trackNextBackgroundForeground()
        idle()

        // Pausing and stopping the only activity sends the app to the background.
        main.pause().stop()
        idle()
        // Waits up to five real seconds; the !! fails the test if no request came.
        val background = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        main.restart().start().resume()
        idle()
        val foreground = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!

        assertEquals("/bg", background.encodedPath)
        assertEquals("/fg", foreground.encodedPath)
        val screen = ScreenMetrics.of(main.get())
        for ((url, type) in listOf(background to UserAdInteractionExt.Type.APP_BACKGROUND, foreground to UserAdInteractionExt.Type.APP_FOREGROUND)) {
            // NO_WRAP decodes Base64 written without line breaks, as a single query value needs.
            val ext = UserAdInteractionExt.parseFrom(Base64.decode(url.queryParameter("ext"), Base64.NO_WRAP))
            assertEquals(type, ext.type)
            // Width and height are compared in dp with what ScreenMetrics reads from the same
            // activity.
            assertEquals(screen.screenWidthDp, ext.screenSize.w)
            assertEquals(screen.screenHeightDp, ext.screenSize.h)
        }

        // Only the first trip is tracked.
        main.pause().stop()
        idle()
        main.restart().start().resume()
        idle()
        // A request within 500 ms would mean the second trip was tracked too.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
    }
}
