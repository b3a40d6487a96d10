/*
 * A cursor over a byte range. Next decodes a key into a field number and a wire type, and each
 * read checks the wire type before it consumes the value. readMessage returns a reader bounded to
 * the nested bytes. Each value must be read or skipped before next is called again, or the next
 * key is decoded from the middle of a value.
 */
package sh.measure.android.nativecrash

import java.io.IOException

/**
 * Reads the fields of one protobuf message from [bytes] between [start] and [end]. [next] moves to
 * the next field's key; then one read or [skip] consumes its value. Malformed input throws
 * [IOException].
 */
internal class ProtoReader(
    private val bytes: ByteArray,
    start: Int = 0,
    private val end: Int = bytes.size,
) {
    private var pos = start
    private var wireType = 0

    var fieldNumber = 0
        private set

    fun next(): Boolean {
        if (pos >= end) return false
        val key = varint()
        // Example: key 0x12, which is 18, gives field 2 (18 >>> 3) and wire type 2 (18 & 7), a
        // length-delimited value.
        fieldNumber = (key ushr 3).toInt()
        wireType = (key and 7).toInt()
        if (fieldNumber <= 0) throw IOException("Invalid field number $fieldNumber")
        return true
    }

    fun readVarint(): Long {
        if (wireType != 0) throw IOException("Field $fieldNumber is not a varint")
        return varint()
    }

    fun readString(): String {
        val start = lengthDelimited()
        return String(bytes, start, pos - start, Charsets.UTF_8)
    }

    fun readMessage(): ProtoReader {
        val start = lengthDelimited()
        return ProtoReader(bytes, start, pos)
    }

    fun skip() {
        when (wireType) {
            0 -> varint()
            1 -> advance(8)
            2 -> lengthDelimited()
            5 -> advance(4)
            else -> throw IOException("Unsupported wire type $wireType")
        }
    }

    /** Consumes a length-delimited value and returns the offset where its content starts. */
    private fun lengthDelimited(): Int {
        if (wireType != 2) throw IOException("Field $fieldNumber is not length-delimited")
        val length = varint()
        // The length is compared with the bytes left before it is converted to Int, so a huge or
        // negative length cannot move pos past end.
        if (length < 0 || length > end - pos) throw IOException("Truncated field $fieldNumber")
        val start = pos
        pos += length.toInt()
        return start
    }

    private fun advance(count: Int) {
        if (count > end - pos) throw IOException("Truncated field $fieldNumber")
        pos += count
    }

    private fun varint(): Long {
        var result = 0L
        var shift = 0
        // At most ten bytes are read, with shifts 0 through 63, and an eleventh continuation byte
        // ends in Malformed varint.
        while (shift < 64) {
            if (pos >= end) throw IOException("Truncated varint")
            val b = bytes[pos++].toInt()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw IOException("Malformed varint")
    }
}
