package sh.measure.android.nativecrash

/**
 * A native crash read from a tombstone: the crashed thread [crashedTid] with its name, the
 * [signal], the abort message if the process aborted, the causes and every thread by id.
 */
internal data class Tombstone(
    val archName: String,
    val pid: Int,
    val crashedTid: Int,
    val crashedThreadName: String?,
    val abortMessage: String?,
    val signal: TombstoneSignal,
    val causeMessages: List<String>,
    val memoryError: TombstoneMemoryError?,
    val threads: Map<Int, TombstoneThread>,
    val mappings: List<TombstoneMapping>,
)
