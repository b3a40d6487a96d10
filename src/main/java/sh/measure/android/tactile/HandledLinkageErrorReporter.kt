/*
 * Logs an error naming the library, then tracks the LinkageError as an exception event. The guard
 * calls this once per disabled library. Logging comes first, so the message is written even if
 * building or tracking the event throws; in that case the guard drops the exception.
 */
package sh.measure.android.tactile

import sh.measure.android.events.EventType
import sh.measure.android.events.SignalProcessor
import sh.measure.android.exceptions.ExceptionFactory
import sh.measure.android.exceptions.ExceptionSeverity
import sh.measure.android.logger.LogLevel
import sh.measure.android.logger.Logger
import sh.measure.android.utils.ProcessInfoProvider
import sh.measure.android.utils.TimeProvider

/**
 * Logs the error and emits it as a `handled` exception event, so it is visible that the library
 * switched itself off.
 */
internal class HandledLinkageErrorReporter(
    private val logger: Logger,
    private val signalProcessor: SignalProcessor,
    private val timeProvider: TimeProvider,
    private val processInfoProvider: ProcessInfoProvider,
) : LinkageErrorReporter {

    override fun report(library: OptionalLibrary, error: LinkageError) {
        logger.log(
            LogLevel.Error,
            "Turning off ${library.name}: the app's version is incompatible",
            error,
        )

        // Passes isSampled = true. The thread is the current one, which is the thread whose
        // guarded block failed.
        signalProcessor.track(
            data = ExceptionFactory.createMeasureException(
                throwable = error,
                exceptionSeverity = ExceptionSeverity.Handled,
                currentThread = Thread.currentThread(),
                isForeground = processInfoProvider.isForegroundProcess(),
            ),
            timestamp = timeProvider.now(),
            type = EventType.EXCEPTION,
            isSampled = true,
        )
    }
}
