package sh.measure.android.nativecrash

/**
 * A memory mapping of the crashed process, covering the address range from [beginAddress] to
 * [endAddress].
 */
internal data class TombstoneMapping(
    val beginAddress: Long,
    val endAddress: Long,
    val buildId: String?,
)
