/*
 * Turns a protobuf-encoded native crash tombstone read from a stream into a Tombstone value, or
 * null when it is too large, malformed or lacks the crash essentials. parse buffers the whole
 * stream under a size cap and hands the bytes to parseTombstone, which walks the top-level fields.
 * Each nested message is passed as its own reader to a helper that loops over its fields the same
 * way, skipping the ones it does not use. The helpers keep no shared state; only the read-only
 * tool and error-type tables at the end are shared.
 */
package sh.measure.android.nativecrash

import java.io.InputStream

import okio.buffer
import okio.source

/**
 * Decoder for Android's native crash tombstone, encoded as protobuf. Only the fields needed here
 * are parsed; unknown fields are skipped.
 *
 * Field numbers: Tombstone {arch=1, pid=5, tid=6, signal_info=10, abort_message=14 (trailing NULs trimmed),
 * cause=15, threads(map)=16, memory_mappings=17}. Thread: {id=1, name=2, current_frames=4}.
 * Frame: {rel_pc=1, pc=2, function_name=4, file_name=6, build_id=8}. MemoryMapping:
 * {begin_address=1, end_address=2, build_id=8}. Signal: {name=2, code_name=4,
 * has_fault_address=8, fault_address=9}. Cause: {human_readable=1, memory_error=2}.
 * MemoryError: {tool=1, type=2, heap=3}. HeapObject: {address=1, size=2, allocation_tid=3,
 * deallocation_tid=5, allocation_backtrace=4, deallocation_backtrace=6}.
 *
 * [parse] returns null rather than throwing.
 */
internal object TombstoneParser {
    /**
     * 8 * 1024 * 1024 = 8,388,608 bytes.
     */
    private const val MAX_TOMBSTONE_BYTES = 8L * 1024 * 1024

    fun parse(input: InputStream): Tombstone? {
        return try {
            // use closes the buffered source, and with it the input stream, on every path,
            // including the early returns inside the block.
            input.source().buffer().use { source ->
                // Tombstones larger than the limit are ignored.
                if (!source.request(MAX_TOMBSTONE_BYTES + 1)) {
                    // request returned false, so the stream ended before the limit plus one byte
                    // arrived and the buffer holds the complete tombstone; a 10 MiB stream makes
                    // request succeed and falls through to null.
                    val bytes = source.buffer.readByteArray()
                    return if (bytes.isEmpty()) null else parseTombstone(ProtoReader(bytes))
                }
                null
            }
        } catch (_: Throwable) {
            null
        }
    }

    private fun parseTombstone(pb: ProtoReader): Tombstone? {
        var arch = 0
        var pid = 0
        var crashedTid = 0
        var signal: TombstoneSignal? = null
        var abortMessage: String? = null
        val causeMessages = mutableListOf<String>()
        var memoryError: TombstoneMemoryError? = null
        var laterCauses = 0
        val threads = mutableMapOf<Int, TombstoneThread>()
        val mappings = mutableListOf<TombstoneMapping>()
        // For scalar fields a later occurrence overwrites an earlier one, while repeated fields
        // (causes, threads, mappings) accumulate in stream order.
        while (pb.next()) {
            when (pb.fieldNumber) {
                1 -> arch = pb.readVarint().toInt()
                5 -> pid = pb.readVarint().toInt()
                6 -> crashedTid = pb.readVarint().toInt()
                14 -> abortMessage = pb.readString().trimEnd('\u0000').ifEmpty { null }
                10 -> signal = parseSignal(pb.readMessage())
                15 -> {
                    val cause = parseCause(pb.readMessage())
                    // Only the first cause's memory error is kept; every cause's message is.
                    if (laterCauses++ == 0) memoryError = cause.memoryError
                    cause.humanReadable?.let(causeMessages::add)
                }
                // Threads are keyed by the id inside the Thread message, so a second entry with
                // the same id replaces the first.
                16 -> parseThreadEntry(pb.readMessage())?.let { threads[it.id] = it }
                17 -> mappings.add(parseMapping(pb.readMessage()))
                else -> pb.skip()
            }
        }
        // A tombstone is rejected unless it has a signal with a non-empty name and a thread whose
        // id matches crashedTid.
        val sig = signal ?: return null
        val crashed = threads[crashedTid] ?: return null
        return Tombstone(
            archName = archName(arch),
            pid = pid,
            crashedTid = crashedTid,
            crashedThreadName = crashed.name.ifEmpty { null },
            abortMessage = abortMessage,
            signal = sig,
            causeMessages = causeMessages,
            memoryError = memoryError,
            threads = threads,
            mappings = mappings,
        )
    }

    private fun parseSignal(pb: ProtoReader): TombstoneSignal? {
        var name = ""
        var code = ""
        var hasFault = false
        var faultAddress = 0L
        while (pb.next()) {
            when (pb.fieldNumber) {
                2 -> name = pb.readString()
                4 -> code = pb.readString()
                // Any non-zero varint counts as true.
                8 -> hasFault = pb.readVarint() != 0L
                9 -> faultAddress = pb.readVarint()
                else -> pb.skip()
            }
        }
        if (name.isEmpty()) return null
        // The fault address is kept only when the flag was set; with the flag set and no field 9,
        // the address is 0.
        return TombstoneSignal(name, code, if (hasFault) faultAddress else null)
    }

    private fun parseCause(pb: ProtoReader): Cause {
        var message: String? = null
        var error: TombstoneMemoryError? = null
        while (pb.next()) {
            when (pb.fieldNumber) {
                1 -> message = pb.readString()
                2 -> error = parseMemoryError(pb.readMessage())
                else -> pb.skip()
            }
        }
        // An absent or empty message becomes null, so the caller adds nothing to causeMessages for
        // it.
        return Cause(if (message.isNullOrEmpty()) null else message, error)
    }

    private fun parseMemoryError(pb: ProtoReader): TombstoneMemoryError? {
        var tool = 0
        var errorType = 0
        var heap: HeapObject? = null
        while (pb.next()) {
            when (pb.fieldNumber) {
                1 -> tool = pb.readVarint().toInt()
                2 -> errorType = pb.readVarint().toInt()
                3 -> heap = parseHeapObject(pb.readMessage())
                else -> pb.skip()
            }
        }
        // A tool value outside the table drops the whole memory error, even if heap details were
        // parsed.
        val toolName = MEMORY_ERROR_TOOLS[tool] ?: return null
        // Type 0, or any value above 5, maps to "unknown" rather than rejecting the error.
        val typeName = MEMORY_ERROR_TYPES[errorType] ?: "unknown"
        return TombstoneMemoryError(
            tool = toolName,
            type = typeName,
            address = heap?.address,
            size = heap?.size,
            allocationTid = heap?.allocationTid,
            allocationFrames = heap?.allocationFrames ?: emptyList(),
            deallocationTid = heap?.deallocationTid,
            deallocationFrames = heap?.deallocationFrames ?: emptyList(),
        )
    }

    /**
     * Missing scalar fields stay 0, so a heap object without field 3 reports allocationTid 0; the
     * nulls in TombstoneMemoryError arise only when no heap object is present.
     */
    private fun parseHeapObject(pb: ProtoReader): HeapObject {
        var address = 0L
        var size = 0L
        var allocationTid = 0
        var deallocationTid = 0
        val allocationFrames = mutableListOf<TombstoneFrame>()
        val deallocationFrames = mutableListOf<TombstoneFrame>()
        while (pb.next()) {
            when (pb.fieldNumber) {
                1 -> address = pb.readVarint()
                2 -> size = pb.readVarint()
                3 -> allocationTid = pb.readVarint().toInt()
                5 -> deallocationTid = pb.readVarint().toInt()
                4 -> allocationFrames.add(parseFrame(pb.readMessage()))
                6 -> deallocationFrames.add(parseFrame(pb.readMessage()))
                else -> pb.skip()
            }
        }
        return HeapObject(address, size, allocationTid, allocationFrames, deallocationTid, deallocationFrames)
    }

    /** Thread map entry; the thread itself is field 2. */
    private fun parseThreadEntry(pb: ProtoReader): TombstoneThread? {
        // The entry's key field is skipped; the id comes from the Thread message. An entry without
        // field 2 yields null and is not stored.
        var thread: TombstoneThread? = null
        while (pb.next()) {
            when (pb.fieldNumber) {
                2 -> thread = parseThread(pb.readMessage())
                else -> pb.skip()
            }
        }
        return thread
    }

    private fun parseThread(pb: ProtoReader): TombstoneThread {
        var tid = 0
        var name = ""
        // Frames keep their order in the stream.
        val frames = mutableListOf<TombstoneFrame>()
        while (pb.next()) {
            when (pb.fieldNumber) {
                1 -> tid = pb.readVarint().toInt()
                2 -> name = pb.readString()
                4 -> frames.add(parseFrame(pb.readMessage()))
                else -> pb.skip()
            }
        }
        return TombstoneThread(tid, name, frames)
    }

    private fun parseFrame(pb: ProtoReader): TombstoneFrame {
        var relPc = 0L
        var pc = 0L
        var functionName: String? = null
        var fileName: String? = null
        var buildId: String? = null
        while (pb.next()) {
            when (pb.fieldNumber) {
                1 -> relPc = pb.readVarint()
                2 -> pc = pb.readVarint()
                // Empty strings become null so frames do not carry blank names.
                4 -> functionName = pb.readString().ifEmpty { null }
                6 -> fileName = pb.readString().ifEmpty { null }
                8 -> buildId = pb.readString().ifEmpty { null }
                else -> pb.skip()
            }
        }
        return TombstoneFrame(relPc, pc, functionName, fileName, buildId)
    }

    private fun parseMapping(pb: ProtoReader): TombstoneMapping {
        var start = 0L
        var end = 0L
        var buildId: String? = null
        while (pb.next()) {
            when (pb.fieldNumber) {
                1 -> start = pb.readVarint()
                2 -> end = pb.readVarint()
                // Field 8 is read as a string; an empty build id becomes null.
                8 -> buildId = pb.readString().ifEmpty { null }
                else -> pb.skip()
            }
        }
        return TombstoneMapping(start, end, buildId)
    }

    /**
     * Values outside 0 to 4 map to "unknown" instead of failing the parse.
     */
    private fun archName(value: Int): String = when (value) {
        0 -> "arm"
        1 -> "arm64"
        2 -> "x86"
        3 -> "x86_64"
        4 -> "riscv64"
        else -> "unknown"
    }

    /**
     * Carries the two pieces parseTombstone needs from one cause message.
     */
    private class Cause(val humanReadable: String?, val memoryError: TombstoneMemoryError?)

    /**
     * Holds the heap fields until parseMemoryError copies them into TombstoneMemoryError.
     */
    private class HeapObject(
        val address: Long,
        val size: Long,
        val allocationTid: Int,
        val allocationFrames: List<TombstoneFrame>,
        val deallocationTid: Int,
        val deallocationFrames: List<TombstoneFrame>,
    )

    private val MEMORY_ERROR_TOOLS = mapOf(0 to "gwp_asan", 1 to "mte")
    private val MEMORY_ERROR_TYPES = mapOf(
        1 to "use_after_free",
        2 to "double_free",
        3 to "invalid_free",
        4 to "buffer_overflow",
        5 to "buffer_underflow",
    )
}
