package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor

/**
 * A library Brush under the name the callers hold it by: applyTo hands the call on to the brush
 * (its own applyTo takes a value-class Size, which Java cannot pass), the size as its packed Long.
 */
open class BrushSpec(@JvmField val brush: Brush) {
    fun applyTo(alpha: Float, size: Long, paint: Paint) {
        brush.applyTo(Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())), paint, alpha)
    }

    override fun equals(other: Any?): Boolean = other is BrushSpec && other.brush == brush

    override fun hashCode(): Int = brush.hashCode()
}

/** A solid colour brush; `a` is its packed colour (16, Color.Unspecified, when it has none). */
class SolidBrushSpec(@JvmField val a: Long) : BrushSpec(SolidColor(Color(a.toULong())))
