/*
 * Being a fun interface lets a lambda serve as the reporter.
 */
package sh.measure.android.tactile

/**
 * Reports a [LinkageError] raised by an optional library.
 */
internal fun interface LinkageErrorReporter {
    fun report(library: OptionalLibrary, error: LinkageError)
}
