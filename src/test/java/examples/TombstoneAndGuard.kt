/*
 * Builds a protobuf tombstone byte by byte with Proto, writes it under target/tombstones, and
 * prints what TombstoneParser makes of it and of a copy cut to 40 bytes. It then gives the
 * optional-library guard a reporter whose Logger, SignalProcessor, TimeProvider and
 * ProcessInfoProvider print what they receive. It runs a block that throws NoClassDefFoundError
 * twice under OKHTTP and a block that succeeds under FRAGMENT, printing each result and whether
 * the library is disabled.
 */
package examples

import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Test
import sh.measure.android.events.EventType
import sh.measure.android.events.SignalProcessor
import sh.measure.android.exceptions.ExceptionData
import sh.measure.android.logger.LogLevel
import sh.measure.android.logger.Logger
import sh.measure.android.nativecrash.TombstoneParser
import sh.measure.android.tactile.HandledLinkageErrorReporter
import sh.measure.android.tactile.OptionalLibraries
import sh.measure.android.tactile.OptionalLibrary
import sh.measure.android.utils.ProcessInfoProvider
import sh.measure.android.utils.TimeProvider

/**
 * sh/measure's tombstone parser and optional-library guard, with the SDK core's part played here.
 * Run it with mvn test -Dtest=TombstoneAndGuard.
 */
class TombstoneAndGuard {
    /** Protobuf encoding of one message, field by field. */
    class Proto {
        /**
         * Bytes accumulate in call order; fields are not sorted, so the order of calls is the
         * order on the wire.
         */
        private val out = ByteArrayOutputStream()

        /**
         * Writes a base-128 varint, low 7 bits first, with the high bit set on every byte but the
         * last; for 300, 300 and 0x7f is 44, written as 0xAC, then 300 ushr 7 is 2, written as
         * 0x02.
         */
        private fun raw(value: Long) {
            var v = value
            // The loop runs while any bit above the low seven is set; ushr shifts in zeros, so a
            // negative value ends after ten bytes.
            while (v and 0x7fL.inv() != 0L) {
                out.write(((v and 0x7f) or 0x80).toInt())
                v = v ushr 7
            }
            out.write(v.toInt())
        }

        /**
         * The key is the field number shifted left by 3 with wire type 0 in the low bits, so field
         * 5 gets key 40.
         */
        fun varint(field: Int, value: Long) = apply { raw((field shl 3).toLong()); raw(value) }
        /**
         * Wire type 2 is length-delimited: the key, the byte count as a varint, then the bytes;
         * field 4 gets key 34.
         */
        fun bytes(field: Int, value: ByteArray) = apply { raw((field shl 3 or 2).toLong()); raw(value.size.toLong()); out.write(value) }
        /**
         * Kotlin's toByteArray encodes as UTF-8 by default.
         */
        fun string(field: Int, value: String) = bytes(field, value.toByteArray())
        /**
         * A nested message is written as length-delimited bytes, the same way as a string.
         */
        fun message(field: Int, value: Proto) = bytes(field, value.toByteArray())
        fun toByteArray(): ByteArray = out.toByteArray()
    }

    companion object {
        /**
         * Field 1 gets pc minus 0x1000 and field 2 gets pc, so pc 0x5123 writes 0x4123 and 0x5123.
         */
        fun frame(pc: Long, function: String, file: String) =
            Proto().varint(1, pc - 0x1000).varint(2, pc).string(4, function).string(6, file).string(8, "b1d")

        /**
         * Each frame is added as another field 4, in the order given.
         */
        fun thread(id: Int, name: String, vararg frames: Proto) =
            Proto().varint(1, id.toLong()).string(2, name).apply { frames.forEach { message(4, it) } }

        /** A SIGSEGV in thread 4250 "RenderThread" of process 4242 on arm64. */
        fun tombstone(): ByteArray = Proto()
            .varint(1, 1).varint(5, 4242).varint(6, 4250)
            .message(10, Proto().string(2, "SIGSEGV").string(4, "SEGV_MAPERR").varint(8, 1).varint(9, 0xdead))
            .string(14, "Abort message: 'frame buffer lost'\u0000")
            .message(15, Proto().string(1, "null pointer dereference"))
            .message(16, Proto().varint(1, 4242).message(2, thread(4242, "main", frame(0x7000, "nativePollOnce", "libandroid_runtime.so"))))
            .message(16, Proto().varint(1, 4250).message(2, thread(4250, "RenderThread",
                frame(0x5123, "drawFrame", "libgame.so"), frame(0x5400, "renderLoop", "libgame.so"))))
            .message(17, Proto().varint(1, 0x5000).varint(2, 0x9000).string(8, "b1d"))
            .toByteArray()
    }

    @Test
    fun run() {
        val dir = File("target/tombstones").apply { mkdirs() }
        val file = File(dir, "tombstone_00.pb").apply { writeBytes(tombstone()) }
        println("PARSE ${file.path} (${file.length()} bytes)")
        // !! makes a null result for the well-formed file fail with an exception instead of
        // printing "null".
        val parsed = TombstoneParser.parse(file.inputStream())!!
        println("  arch=${parsed.archName} pid=${parsed.pid} crashed=${parsed.crashedTid} \"${parsed.crashedThreadName}\"")
        println("  signal=${parsed.signal}")
        println("  abortMessage=${parsed.abortMessage} causes=${parsed.causeMessages}")
        parsed.threads.values.forEach { println("  thread ${it.id} ${it.name}: ${it.frames.map { f -> "${f.functionName}@${f.fileName}+0x${f.relPc.toString(16)}" }}") }
        println("  mappings=${parsed.mappings}")

        // The complete fields 1, 5, 6 and 10 take 38 bytes (2, 3, 3 and 30), so 40 bytes keep
        // field 14's key and length but none of its text.
        val broken = File(dir, "tombstone_01.pb").apply { writeBytes(tombstone().copyOf(40)) }
        println("PARSE ${broken.path} (cut at 40 bytes) -> ${TombstoneParser.parse(broken.inputStream())}")

        println("GUARD: the SDK core sets the reporter; a block throws a LinkageError")
        OptionalLibraries.guard.reporter = HandledLinkageErrorReporter(
            object : Logger {
                override fun log(level: LogLevel, message: String, throwable: Throwable?) = println("  LOG $level $message: $throwable")
            },
            object : SignalProcessor {
                override fun <T> track(data: T, timestamp: Long, type: EventType, isSampled: Boolean) =
                    (data as ExceptionData).let {
                        println("  TRACK $type sampled=$isSampled at $timestamp: ${it.exceptions.map { e -> "${e.type}: ${e.message}" }}" +
                            " handled=${it.handled} thread=${it.threadName} foreground=${it.foreground}")
                    }
            },
            object : TimeProvider { override fun now() = 1_700_000_000_000 },
            object : ProcessInfoProvider { override fun isForegroundProcess() = true },
        )
        // Two attempts show whether the block runs again once the first LinkageError has been
        // reported, by whether "block runs (attempt 2)" is printed.
        for (attempt in 1..2) {
            val result = OptionalLibraries.run(OptionalLibrary.OKHTTP, "fallback") {
                println("  block runs (attempt $attempt)")
                // NoClassDefFoundError is a LinkageError, which here stands for the OkHttp class
                // missing at run time.
                throw NoClassDefFoundError("okhttp3/EventListener")
            }
            println("  attempt $attempt -> $result, OKHTTP disabled=${OptionalLibraries.guard.isDisabled(OptionalLibrary.OKHTTP)}")
        }
        // The FRAGMENT block returns normally, which shows whether a failure under OKHTTP affects
        // another library's state.
        println("  FRAGMENT disabled=${OptionalLibraries.guard.isDisabled(OptionalLibrary.FRAGMENT)} -> " +
            OptionalLibraries.run(OptionalLibrary.FRAGMENT, "fallback") { "block result" })
    }
}
