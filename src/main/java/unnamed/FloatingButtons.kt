package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The desktop screen's floating controls button (FloatingButtonContent): a tap opens the controls overlay. */
object FloatingButtons {
    @JvmStatic
    @Composable
    fun openButton(overlayVisible: MutableState<Any?>) {
        SmallFloatingActionButton(onClick = { overlayVisible.value = true }) {
            Icon(icon(), null)
        }
    }

    private var icon: ImageVector? = null

    /** A plain placeholder shape (the first commit holds no path data for this icon). */
    private fun icon(): ImageVector = icon ?: ImageVector.Builder("Filled.Controls", 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes("M5,5h14v14H5z"), fill = SolidColor(Color.Black))
        .build().also { icon = it }
}
