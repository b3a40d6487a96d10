package sh.measure.android.nativecrash

/**
 * A memory error detected by [tool], which is either `gwp_asan` or `mte`. Heap details are null
 * when the tombstone carries no heap object.
 */
internal data class TombstoneMemoryError(
    val tool: String,
    val type: String,
    val address: Long?,
    val size: Long?,
    val allocationTid: Int?,
    val allocationFrames: List<TombstoneFrame>,
    val deallocationTid: Int?,
    val deallocationFrames: List<TombstoneFrame>,
)
