/*
 * Holds one process-wide guard, so a library disabled through any caller stays disabled for all.
 */
package sh.measure.android.tactile

/**
 * Process-wide entry point for running optional-library integrations through a shared guard.
 */
internal object OptionalLibraries {

    val guard = OptionalLibraryGuard()

    fun <T> run(library: OptionalLibrary, fallback: T, block: () -> T): T =
        guard.run(library, fallback, block)
}
