package unnamed

/** Packed Offset arithmetic (x in the high 32 bits, y in the low, as float bits). */
object OffsetMath {
    @JvmStatic
    fun minus(a: Long, b: Long): Long {
        val x = Float.fromBits((a shr 32).toInt()) - Float.fromBits((b shr 32).toInt())
        val y = Float.fromBits(a.toInt()) - Float.fromBits(b.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
