/*
 * Any Throwable, errors included, is logged and turned into null. The caller cannot tell this
 * apart from a block that returns null itself.
 */
package sh.measure.android.tactile

import sh.measure.android.logger.LogLevel
import sh.measure.android.logger.Logger

/**
 * Runs screenshot code and turns any failure into a logged error and a `null` result.
 */
internal object ScreenshotSafety {

    inline fun <T> orNull(logger: Logger, block: () -> T?): T? {
        return try {
            block()
        } catch (error: Throwable) {
            logger.log(LogLevel.Error, "Failed to take screenshot", error)
            null
        }
    }
}
