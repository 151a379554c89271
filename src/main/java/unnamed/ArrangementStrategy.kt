package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * foundation's Arrangement (horizontal and vertical) as the app's arrangements implement it, over a
 * DensityConverter: a vertical arrangement overrides the four-argument arrange, a horizontal one the
 * one with a layout direction. The library's arrange calls hand on to them.
 */
interface ArrangementStrategy : Arrangement.Horizontal, Arrangement.Vertical {
    /** Vertical (top to bottom): the horizontal arrangement laid out left to right. */
    fun arrange(density: DensityConverter, totalSize: Int, sizes: IntArray, outPositions: IntArray): Unit =
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions)

    fun arrange(density: DensityConverter, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray): Unit =
        arrange(density, totalSize, sizes, outPositions)

    fun arrangeLtr(density: DensityConverter, totalSize: Int, sizes: IntArray, outPositions: IntArray): Unit =
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions)

    override val spacing: Dp
        get() = ((this as? SpacingProvider)?.getSpacing() ?: 0f).dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray): Unit =
        arrange(DensityConverter.of(this)!!, totalSize, sizes, layoutDirection, outPositions)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray): Unit =
        arrange(DensityConverter.of(this)!!, totalSize, sizes, outPositions)
}
