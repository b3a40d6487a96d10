package sh.measure.android.nativecrash

/** The signal that terminated the process. [faultAddress] is null when the signal has none. */
internal data class TombstoneSignal(
    val name: String,
    val codeName: String,
    val faultAddress: Long?,
)
