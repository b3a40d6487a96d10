package sh.measure.android.exceptions

/**
 * Builds the exception event data from a throwable: one [ExceptionUnit] per throwable in its cause
 * chain, outermost first, with the thread it was raised on.
 */
internal object ExceptionFactory {
    fun createMeasureException(
        throwable: Throwable,
        exceptionSeverity: ExceptionSeverity,
        currentThread: Thread,
        isForeground: Boolean,
    ): ExceptionData {
        val units = generateSequence(throwable) { it.cause }.map { error ->
            ExceptionUnit(error.javaClass.name, error.message, error.stackTrace.map { it.toString() })
        }.toList()
        return ExceptionData(
            exceptions = units,
            handled = exceptionSeverity == ExceptionSeverity.Handled,
            threadName = currentThread.name,
            foreground = isForeground,
        )
    }
}

internal data class ExceptionData(
    val exceptions: List<ExceptionUnit>,
    val handled: Boolean,
    val threadName: String,
    val foreground: Boolean,
)

internal data class ExceptionUnit(
    val type: String,
    val message: String?,
    val frames: List<String>,
)
