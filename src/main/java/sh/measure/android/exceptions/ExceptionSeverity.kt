/*
 * Marks whether an exception was handled, and Handled is its only constant.
 */
package sh.measure.android.exceptions

internal enum class ExceptionSeverity {
    Handled,
}
