package sh.measure.android.logger

/** Writes the SDK's own log messages. */
internal interface Logger {
    fun log(level: LogLevel, message: String, throwable: Throwable?)
}
