package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/*
 * Compose names the waiting app files use.
 * PaintScope is a Canvas's DrawScope under the name the status dot draws through: it hands every
 * DrawScope call on to the library's and adds what the callers call on raw values (a Dp as Float,
 * a packed colour and centre).
 */
class PaintScope(@JvmField val base: DrawScope) : DrawScope by base {
    fun toPx(dp: Float): Float = Dp(dp).toPx()

    companion object {
        /** The scope over a DrawScope handed to a draw lambda. */
        @JvmStatic
        fun of(scope: Any): PaintScope = scope as? PaintScope ?: PaintScope(scope as DrawScope)

        /** DrawScope.drawCircle with the packed colour and centre; bit 16 of defaults leaves the style at Fill. */
        @JvmStatic
        fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, defaults: Int) {
            val offset = Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt()))
            scope.drawCircle(Color(color.toULong()), radius, offset, style = if (defaults and 16 != 0 || style == null) Fill else style)
        }
    }
}

/** A shape whose outline is the given path (Outline.Generic), as a text highlight's layer clips to it. */
class PathOutline(private val path: Path) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Generic(path)
}
