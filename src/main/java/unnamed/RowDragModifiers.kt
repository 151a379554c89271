package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp

/*
 * foundation's Modifier.offset and ui's Modifier.zIndex with plain floats, for ShapeFactory.build
 * (Dp is an inline class, so Java can't call offset itself).
 */
object RowDragModifiers {
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    @JvmStatic
    fun zIndex(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}
