package unnamed

/**
 * Bech32 (BIP 173) text for age keys: "age1…" recipients and "AGE-SECRET-KEY-1…" identities
 * (age upper-cases the latter itself). No length limit applies, as age does not keep BIP 173's
 * 90 characters.
 */
object RetryWithBackoff {
    private const val CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l"
    private val GENERATOR = intArrayOf(0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3)

    /** The lower-case Bech32 string of [data] under the human-readable part [hrp]. */
    fun encode(hrp: String, data: ByteArray): String {
        val prefix = hrp.lowercase()
        val values = toFiveBit(data)
        val checksum = checksum(prefix, values)
        val out = StringBuilder(prefix.length + 1 + values.size + 6)
        out.append(prefix).append('1')
        for (v in values) out.append(CHARSET[v])
        for (v in checksum) out.append(CHARSET[v])
        return out.toString()
    }

    // Regroups 8-bit bytes into 5-bit values, padding the last group with zero bits.
    private fun toFiveBit(data: ByteArray): IntArray {
        val out = ArrayList<Int>(data.size * 8 / 5 + 1)
        var acc = 0
        var bits = 0
        for (b in data) {
            acc = (acc shl 8) or (b.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                bits -= 5
                out.add((acc shr bits) and 31)
            }
        }
        if (bits > 0) out.add((acc shl (5 - bits)) and 31)
        return out.toIntArray()
    }

    private fun polymod(values: IntArray): Int {
        var chk = 1
        for (v in values) {
            val top = chk ushr 25
            chk = ((chk and 0x1ffffff) shl 5) xor v
            for (i in 0 until 5) {
                if ((top shr i) and 1 != 0) chk = chk xor GENERATOR[i]
            }
        }
        return chk
    }

    private fun checksum(hrp: String, values: IntArray): IntArray {
        val expanded = IntArray(hrp.length * 2 + 1 + values.size + 6)
        for (i in hrp.indices) {
            expanded[i] = hrp[i].code shr 5
            expanded[hrp.length + 1 + i] = hrp[i].code and 31
        }
        values.copyInto(expanded, hrp.length * 2 + 1)
        val mod = polymod(expanded) xor 1
        return IntArray(6) { (mod shr (5 * (5 - it))) and 31 }
    }
}
