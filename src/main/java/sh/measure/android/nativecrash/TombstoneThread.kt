package sh.measure.android.nativecrash

/** A thread snapshot from the tombstone. */
internal data class TombstoneThread(
    val id: Int,
    val name: String,
    val frames: List<TombstoneFrame>,
)
