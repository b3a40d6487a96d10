/*
 * Answers, as a yes or no, whether the process is in the foreground.
 */
package sh.measure.android.utils

internal interface ProcessInfoProvider {
    fun isForegroundProcess(): Boolean
}
