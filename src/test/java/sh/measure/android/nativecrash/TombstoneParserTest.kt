/*
 * Builds protobuf-encoded tombstones with the Proto writer and the tombstone, thread and frame
 * helpers, then checks what TombstoneParser.parse extracts from them. Cases cover a full read,
 * which memory error is kept when several cause records appear, and the inputs for which parse
 * answers null instead of throwing.
 */
package sh.measure.android.nativecrash

import examples.TombstoneAndGuard.Companion.frame
import examples.TombstoneAndGuard.Companion.thread
import examples.TombstoneAndGuard.Companion.tombstone
import examples.TombstoneAndGuard.Proto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TombstoneParserTest {
    private fun parse(bytes: ByteArray) = TombstoneParser.parse(bytes.inputStream())

    @Test
    fun readsTheCrashedThreadSignalCausesAndMappings() {
        // The !! is needed because parse answers null for unusable input, and a complete tombstone
        // must give a value.
        val t = parse(tombstone())!!
        assertEquals("arm64", t.archName)
        assertEquals(4250, t.crashedTid)
        assertEquals("RenderThread", t.crashedThreadName)
        assertEquals("Abort message: 'frame buffer lost'", t.abortMessage)
        assertEquals(TombstoneSignal("SIGSEGV", "SEGV_MAPERR", 0xdead), t.signal)
        assertEquals(listOf("null pointer dereference"), t.causeMessages)
        assertEquals(listOf("drawFrame", "renderLoop"), t.threads.getValue(4250).frames.map { it.functionName })
        // Threads other than the crashed one keep their frames too, here thread 4242.
        assertEquals(TombstoneFrame(0x6000, 0x7000, "nativePollOnce", "libandroid_runtime.so", "b1d"), t.threads.getValue(4242).frames[0])
        assertEquals(listOf(TombstoneMapping(0x5000, 0x9000, "b1d")), t.mappings)
    }

    @Test
    fun keepsTheFirstCausesMemoryError() {
        val heap = Proto().varint(1, 0x40).varint(2, 16).varint(3, 7).message(4, frame(0x5123, "alloc", "libgame.so"))
        // Cause records in field 15 come before and after the main tombstone. In the first, tool 0
        // and type 1 come back as gwp_asan and use_after_free. The last one carries 1 and 2, so
        // only the first record's error is kept.
        val bytes = Proto().message(15, Proto().string(1, "use-after-free").message(2, Proto().varint(1, 0).varint(2, 1).message(3, heap)))
            .toByteArray() + tombstone() + Proto().message(15, Proto().message(2, Proto().varint(1, 1).varint(2, 2))).toByteArray()
        val error = parse(bytes)!!.memoryError!!
        assertEquals(listOf("gwp_asan", "use_after_free", 0x40L, 16L, 7, "alloc"),
            listOf(error.tool, error.type, error.address, error.size, error.allocationTid, error.allocationFrames[0].functionName))
    }

    @Test
    fun answersNullForBrokenOversizedOrIncompleteTombstones() {
        // A tombstone cut to 40 bytes and an empty stream both give null.
        assertNull(parse(tombstone().copyOf(40)))
        assertNull(parse(ByteArray(0)))
        // An extra 8 MiB bytes field makes the input oversized, which also gives null.
        assertNull(parse(tombstone() + Proto().bytes(99, ByteArray(8 * 1024 * 1024)).toByteArray()))
        // No signal, or no thread with the crashed tid.
        assertNull(parse(Proto().varint(6, 1).message(16, Proto().message(2, thread(1, "main"))).toByteArray()))
        // Under protobuf rules the appended field 6 wins, so the crashed tid becomes 99, and
        // tombstone() has no thread with that tid.
        assertNull(parse(tombstone() + Proto().varint(6, 99).toByteArray()))
    }
}
