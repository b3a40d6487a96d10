/*
 * Keeps one atomic disabled flag per library and runs integration code only while that flag is
 * clear. It returns the caller's fallback when the flag is set or when a LinkageError escapes the
 * block.
 */
package sh.measure.android.tactile

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Isolates failures from optional libraries: the first [LinkageError] disables that library's
 * instrumentation instead of crashing the app.
 */
internal class OptionalLibraryGuard(
    @Volatile var reporter: LinkageErrorReporter = LinkageErrorReporter { _, _ -> },
) {
    // Sized from the enum, so a new entry gets a flag without changes here.
    private val disabled = Array(OptionalLibrary.values().size) { AtomicBoolean(false) }

    fun isDisabled(library: OptionalLibrary): Boolean = disabled[library.ordinal].get()

    fun <T> run(library: OptionalLibrary, fallback: T, block: () -> T): T {
        if (isDisabled(library)) return fallback
        return try {
            // Only LinkageError is caught. Other exceptions reach the caller and leave the library
            // enabled.
            block()
        } catch (error: LinkageError) {
            disable(library, error)
            fallback
        }
    }

    private fun disable(library: OptionalLibrary, error: LinkageError) {
        // Disable before reporting to prevent handling this failure again.
        if (!disabled[library.ordinal].compareAndSet(false, true)) return

        // Best-effort reporting; exceptions from the reporter are dropped.
        try {
            reporter.report(library, error)
        } catch (_: Exception) {
        }
    }
}
