/*
 * Severity for the SDK's own log lines, and Error is its only constant.
 */
package sh.measure.android.logger

internal enum class LogLevel {
    Error,
}
