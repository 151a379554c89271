package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * A box alignment (the library's BiasAlignment) under the name ComposeKeys' corner and centre
 * alignments carry: horizontal and vertical bias from -1 to 1, the horizontal one mirrored right
 * to left.
 */
class BiasPoint(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) : Alignment {
    private val alignment = BiasAlignment(horizontalBias, verticalBias)

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        alignment.align(size, space, layoutDirection)

    override fun equals(other: Any?): Boolean =
        other is BiasPoint && other.horizontalBias == horizontalBias && other.verticalBias == verticalBias

    override fun hashCode(): Int = 31 * horizontalBias.hashCode() + verticalBias.hashCode()
}
