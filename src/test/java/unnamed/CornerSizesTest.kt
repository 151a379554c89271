package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's corner sets as outlines: a pill by default, dp radii, and the bubble with one rounded corner. */
@RunWith(RobolectricTestRunner::class)
class CornerSizesTest {
    private fun corners(shape: Shape, direction: LayoutDirection = LayoutDirection.Ltr): RoundRect =
        (shape.createOutline(Size(100f, 40f), direction, Density(1f)) as Outline.Rounded).roundRect

    @Test
    fun defaultCornersRoundHalfTheShorterSide() {
        val rect = corners(CornerSizes.defaultCorners)
        assertEquals(CornerRadius(20f), rect.topLeftCornerRadius)
        assertEquals(CornerRadius(20f), rect.bottomRightCornerRadius)
        assertEquals(CornerRadius(8f), corners(CornerSizes.cornersOf(8f)).topRightCornerRadius)
    }

    @Test
    fun partialCornersRoundOnlyTheBottomStart() {
        val ltr = corners(CornerSizes.partialCorners(0f, 0f, 16f, 7))
        assertEquals(CornerRadius(16f), ltr.bottomLeftCornerRadius)
        assertEquals(CornerRadius.Zero, ltr.topLeftCornerRadius)
        assertEquals(CornerRadius.Zero, ltr.bottomRightCornerRadius)
        assertEquals(CornerRadius(16f), corners(CornerSizes.partialCorners(0f, 0f, 16f, 7), LayoutDirection.Rtl).bottomRightCornerRadius)
    }
}
