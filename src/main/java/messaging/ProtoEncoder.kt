/*
 * Serialises a ProtoMessage to protocol-buffer bytes. encode walks the fields by number, writing a
 * tag and then the value, and encodes a nested message into a buffer first so that its length is
 * known. varint holds the base-128 encoding, and INSTANCE is a shared encoder.
 */
package messaging

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Writes a message in the protocol-buffer wire format, fields in number order: numbers as varints,
 * text (UTF-8), bytes and nested messages length-delimited.
 */
class ProtoEncoder {
    @Throws(IOException::class)
    fun encode(message: ProtoMessage, outputStream: OutputStream) {
        for ((number, value) in message.fields.toSortedMap()) {
            if (value is Int || value is Long || value is Boolean) {
                // This is the tag for wire type 0; for example, field 3 gives 3 shl 3 = 24.
                varint(outputStream, (number shl 3).toLong())
                varint(outputStream, if (value is Boolean) (if (value) 1L else 0L) else (value as Number).toLong())
            } else {
                val bytes = when (value) {
                    is String -> value.toByteArray(Charsets.UTF_8)
                    is ByteArray -> value
                    is ProtoMessage -> ByteArrayOutputStream().also { encode(value, it) }.toByteArray()
                    else -> throw IOException("Field $number: no wire form for ${value.javaClass.name}")
                }
                // This is wire type 2, followed by the byte length; for example, field 3 gives tag
                // 26.
                varint(outputStream, (number shl 3 or 2).toLong())
                varint(outputStream, bytes.size.toLong())
                outputStream.write(bytes)
            }
        }
    }

    private fun varint(outputStream: OutputStream, value: Long) {
        var rest = value
        // Writes the low 7 bits with the continuation bit set while higher bits remain; for
        // example, 300 gives 0xAC and then 0x02.
        while (rest and 0x7FL.inv() != 0L) {
            outputStream.write(((rest and 0x7FL) or 0x80L).toInt())
            rest = rest ushr 7
        }
        outputStream.write(rest.toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = ProtoEncoder()
    }
}
