package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The CBOR that CTAP2 messages carry (RFC 8949, CTAP2 canonical form): unsigned and negative
 * integers, byte and text strings, arrays, maps, booleans and null. Maps are written with their
 * keys in canonical order (shorter encoding first, then bytewise). Decoded integers are Longs,
 * arrays Lists and maps LinkedHashMaps in the order read.
 */
object Cbor {
    @JvmStatic
    fun encode(value: Any?): ByteArray = ByteArrayOutputStream().also { write(it, value) }.toByteArray()

    @JvmStatic
    fun decode(bytes: ByteArray): Any? {
        val reader = Reader(bytes)
        val value = reader.read()
        if (reader.position != bytes.size) throw IOException("CBOR: trailing bytes after the item")
        return value
    }

    private fun write(out: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> out.write(0xf6)
            is Boolean -> out.write(if (value) 0xf5 else 0xf4)
            is Int, is Long, is Short, is Byte -> {
                val n = (value as Number).toLong()
                if (n >= 0) head(out, 0, n) else head(out, 1, -1 - n)
            }
            is ByteArray -> {
                head(out, 2, value.size.toLong())
                out.write(value)
            }
            is String -> {
                val utf8 = value.toByteArray(Charsets.UTF_8)
                head(out, 3, utf8.size.toLong())
                out.write(utf8)
            }
            is List<*> -> {
                head(out, 4, value.size.toLong())
                for (item in value) write(out, item)
            }
            is Map<*, *> -> {
                val entries = value.entries.map { encode(it.key) to encode(it.value) }
                    .sortedWith { a, b -> compareCanonical(a.first, b.first) }
                head(out, 5, entries.size.toLong())
                for ((key, item) in entries) {
                    out.write(key)
                    out.write(item)
                }
            }
            else -> throw IllegalArgumentException("CBOR: cannot encode " + value.javaClass.name)
        }
    }

    private fun compareCanonical(a: ByteArray, b: ByteArray): Int {
        if (a.size != b.size) return a.size - b.size
        for (i in a.indices) {
            val d = (a[i].toInt() and 0xff) - (b[i].toInt() and 0xff)
            if (d != 0) return d
        }
        return 0
    }

    private fun head(out: ByteArrayOutputStream, major: Int, length: Long) {
        val type = major shl 5
        when {
            length < 24 -> out.write(type or length.toInt())
            length < 0x100 -> {
                out.write(type or 24)
                out.write(length.toInt())
            }
            length < 0x10000 -> {
                out.write(type or 25)
                for (shift in intArrayOf(8, 0)) out.write((length shr shift).toInt() and 0xff)
            }
            length < 0x100000000L -> {
                out.write(type or 26)
                for (shift in intArrayOf(24, 16, 8, 0)) out.write((length shr shift).toInt() and 0xff)
            }
            else -> {
                out.write(type or 27)
                for (shift in 56 downTo 0 step 8) out.write((length shr shift).toInt() and 0xff)
            }
        }
    }

    private class Reader(val bytes: ByteArray) {
        var position = 0

        private fun next(): Int {
            if (position >= bytes.size) throw IOException("CBOR: item cut short")
            return bytes[position++].toInt() and 0xff
        }

        private fun argument(info: Int): Long = when {
            info < 24 -> info.toLong()
            info == 24 -> next().toLong()
            info == 25 -> (next().toLong() shl 8) or next().toLong()
            info == 26 -> (0 until 4).fold(0L) { acc, _ -> (acc shl 8) or next().toLong() }
            info == 27 -> (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or next().toLong() }
            else -> throw IOException("CBOR: indefinite or reserved length $info")
        }

        private fun take(length: Long): ByteArray {
            if (length < 0 || position + length > bytes.size) throw IOException("CBOR: string runs past the end")
            return bytes.copyOfRange(position, position + length.toInt()).also { position += length.toInt() }
        }

        fun read(): Any? {
            val initial = next()
            val major = initial shr 5
            val info = initial and 0x1f
            return when (major) {
                0 -> argument(info)
                1 -> -1 - argument(info)
                2 -> take(argument(info))
                3 -> String(take(argument(info)), Charsets.UTF_8)
                4 -> {
                    val count = argument(info)
                    (0 until count).map { read() }
                }
                5 -> {
                    val count = argument(info)
                    val map = LinkedHashMap<Any?, Any?>()
                    for (i in 0 until count) {
                        val key = read()
                        map[key] = read()
                    }
                    map
                }
                6 -> {
                    argument(info)
                    read()
                }
                else -> when (info) {
                    20 -> false
                    21 -> true
                    22, 23 -> null
                    else -> throw IOException("CBOR: unsupported simple value or float $info")
                }
            }
        }
    }
}
