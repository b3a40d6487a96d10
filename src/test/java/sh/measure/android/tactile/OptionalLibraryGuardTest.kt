/*
 * Exercises OptionalLibraryGuard with a HandledLinkageErrorReporter whose logger, signal
 * processor, clock and process info are in-memory fakes, so the test can read back what was logged
 * and tracked. It checks three things: a linkage error disables the library, returns the fallback
 * and is reported once; other exceptions pass through; and ScreenshotSafety turns a failure into a
 * logged null.
 */
package sh.measure.android.tactile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import sh.measure.android.events.EventType
import sh.measure.android.events.SignalProcessor
import sh.measure.android.exceptions.ExceptionData
import sh.measure.android.logger.LogLevel
import sh.measure.android.logger.Logger
import sh.measure.android.utils.ProcessInfoProvider
import sh.measure.android.utils.TimeProvider

class OptionalLibraryGuardTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts with empty logs and
     * tracked lists.
     */
    private val logs = mutableListOf<String>()
    private val tracked = mutableListOf<List<Any?>>()
    private val logger = object : Logger {
        override fun log(level: LogLevel, message: String, throwable: Throwable?) {
            logs += "$level $message"
        }
    }
    private val reporter = HandledLinkageErrorReporter(
        logger,
        object : SignalProcessor {
            override fun <T> track(data: T, timestamp: Long, type: EventType, isSampled: Boolean) {
                tracked += listOf(data, timestamp, type, isSampled)
            }
        },
        object : TimeProvider { override fun now() = 42L },
        object : ProcessInfoProvider { override fun isForegroundProcess() = false },
    )

    @Test
    fun firstLinkageErrorTurnsTheLibraryOffAndIsReportedOnce() {
        val guard = OptionalLibraryGuard(reporter)
        var runs = 0
        // The second run returns the fallback without calling the block, which is why runs ends at
        // 1.
        repeat(2) {
            assertEquals("off", guard.run(OptionalLibrary.COMPOSE, "off") { runs++; throw NoSuchMethodError("draw") })
        }
        assertEquals(1, runs)
        assertTrue(guard.isDisabled(OptionalLibrary.COMPOSE))
        // Disabling one library leaves the others running, and their block's value is returned.
        assertEquals("on", guard.run(OptionalLibrary.NAVIGATION, "off") { "on" })

        // One log line and one tracked event across both runs show the error is reported only
        // once.
        assertEquals(listOf("Error Turning off COMPOSE: the app's version is incompatible"), logs)
        val (data, time, type, sampled) = tracked.single()
        data as ExceptionData
        assertEquals(listOf(42L, EventType.EXCEPTION, true), listOf(time, type, sampled))
        // The error is tracked as handled, with its class name and message.
        assertEquals(listOf("java.lang.NoSuchMethodError", "draw", true, false),
            listOf(data.exceptions[0].type, data.exceptions[0].message, data.handled, data.foreground))
    }

    @Test
    fun otherFailuresReachTheCallerAndLeaveTheLibraryOn() {
        val guard = OptionalLibraryGuard(reporter)
        // A plain exception is not caught by the guard, so the library stays on and nothing is
        // tracked.
        val error = runCatching { guard.run(OptionalLibrary.OKHTTP, Unit) { throw IllegalStateException("boom") } }
        assertTrue(error.exceptionOrNull() is IllegalStateException)
        assertFalse(guard.isDisabled(OptionalLibrary.OKHTTP))
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun screenshotFailureBecomesALoggedNull() {
        // An OutOfMemoryError, which is an Error and not an Exception, is still turned into null
        // and logged.
        assertNull(ScreenshotSafety.orNull<String>(logger) { throw OutOfMemoryError("bitmap") })
        assertEquals(listOf("Error Failed to take screenshot"), logs)
    }
}
