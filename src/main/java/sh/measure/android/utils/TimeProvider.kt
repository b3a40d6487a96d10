package sh.measure.android.utils

internal interface TimeProvider {
    /** The current time in milliseconds since the epoch. */
    fun now(): Long
}
