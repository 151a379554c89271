package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * material3's Surface (JVM name mangled) for [Surfaces]: colours packed, elevations as Float dp, and
 * the callers' default-argument mask (bit 0 modifier, 1 shape, 2 colour, 3 content colour, 4 tonal
 * and 5 shadow elevation, 6 border).
 */
object SurfaceBridge {
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, mask: Int, content: @Composable () -> Unit,
    ) {
        val surfaceColor = if (mask and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        Surface(
            modifier = if (mask and 1 != 0 || modifier == null) Modifier else modifier,
            shape = if (mask and 2 != 0 || shape == null) RectangleShape else shape,
            color = surfaceColor,
            contentColor = if (mask and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = if (mask and 16 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = if (mask and 32 != 0) 0.dp else shadowElevation.dp,
            border = if (mask and 64 != 0) null else border,
            content = content,
        )
    }
}
