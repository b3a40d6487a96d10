package sh.measure.android.nativecrash

/**
 * A single stack frame within an unwound stack. [buildId] is the build id of the binary the
 * frame belongs to, when known.
 */
internal data class TombstoneFrame(
    val relPc: Long,
    val pc: Long,
    val functionName: String?,
    val fileName: String?,
    val buildId: String?,
)
