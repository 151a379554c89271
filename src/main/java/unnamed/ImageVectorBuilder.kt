package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * ImageVector.Builder under the name the inlined icons use (its constructor takes value classes, so
 * Java cannot call it): the tint comes in as a packed colour Long, the blend mode as its Int, and
 * `defaults` is the caller's default mask (bit 5 tint, bit 6 blend mode, bit 7 autoMirror).
 * addPath adds a filled path in the icon's defaults (non-zero fill, no stroke), as the icons do.
 */
open class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long = Color.Unspecified.value.toLong(), tintBlendMode: Int = 5, autoMirror: Boolean = false,
    defaults: Int = 0,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp(), defaultHeight.dp(), viewportWidth, viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (defaults and 64 != 0) BlendMode.SrcIn else blendModes.firstOrNull { it.hashCode() == tintBlendMode } ?: BlendMode.SrcIn,
        if (defaults and 128 != 0) false else autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** BlendMode's values; a BlendMode's hash is its Int. */
        private val blendModes = with(BlendMode) {
            listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
                Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight,
                Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity)
        }

        private fun Float.dp() = androidx.compose.ui.unit.Dp(this)

        /**
         * A filled path of the given nodes (library PathNodes or the app's PathCommands); fill is a
         * SolidColorBrush or a library Brush.
         */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVectorBuilder {
            builder.builder.addPath(nodes.map(PathCommand::nodeOf), fill = brushOf(fill))
            return builder
        }

        @JvmStatic
        fun attachPath(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVectorBuilder = addPath(builder, nodes, fill)

        @JvmStatic
        fun a(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVectorBuilder = addPath(builder, nodes, fill)

        internal fun brushOf(fill: Any?): Brush? = when (fill) {
            is SolidColorBrush -> fill.brush
            is Brush -> fill
            else -> null
        }
    }
}

/** The same builder under the other name the inlined icons use. */
class VectorIconBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) : ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults) {
    companion object {
        /** ImageVectorBuilder.addPath under this name (SharedHelpers.kt's icons). */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVectorBuilder =
            ImageVectorBuilder.addPath(builder, nodes, fill)
    }
}

/** SolidColor (its constructor takes a value class) under the name the callers use: a packed colour Long. */
open class SolidColorBrush(@JvmField val value: Long) {
    val brush: Brush = SolidColor(Color(value.toULong()))

    override fun equals(other: Any?): Boolean = other is SolidColorBrush && other.value == value

    override fun hashCode(): Int = value.hashCode()
}

/** The same builder under the name the inlined app-list and cloud icons use. */
class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) : ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults)
