package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/*
 * The current Density (LocalDensity) under the name the callers cast it to: it hands every Density
 * call on to the library's, and adds the conversions the callers make over raw values (dp as Float,
 * a text size as its packed Long, as the callers hold them). The app's density locals read it
 * (see DensityLocals).
 */
open class DensityConverter(@JvmField val base: Density) : Density by base {
    fun dpToPx(dp: Float): Float = with(base) { Dp(dp).toPx() }

    fun toPx(dp: Float): Float = dpToPx(dp)

    fun dpToRoundedPx(dp: Float): Int = with(base) { Dp(dp).roundToPx() }

    fun intPxToDp(px: Int): Float = with(base) { px.toDp().value }

    /** A text size (packed TextUnit: its type in the high word, its Float in the low word) in pixels. */
    fun spToPx(size: Long): Float {
        val value = Float.fromBits(size.toInt())
        return with(base) {
            when (size and TYPE_MASK) {
                SP -> value.sp.toPx()
                else -> throw IllegalStateException("Only Sp can convert to Px")
            }
        }
    }

    /** Pixels as a packed sp text size. */
    fun pxToSp(px: Float): Long {
        val sp = with(base) { px.toSp() }
        check(sp.type == TextUnitType.Sp)
        return SP or (sp.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    override fun equals(other: Any?): Boolean = other is DensityConverter && other.base == base

    override fun hashCode(): Int = base.hashCode()

    companion object {
        private const val TYPE_MASK = 0xFF00000000L
        private const val SP = 0x100000000L

        /** The converter over a Density (a converter as it stands). */
        @JvmStatic
        fun of(density: Any?): DensityConverter? = when (density) {
            null -> null
            is DensityConverter -> density
            else -> DensityConverter(density as Density)
        }
    }
}
