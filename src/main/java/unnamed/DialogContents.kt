package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The session screen's scale dialog (MaterialUiKt.ProgressLabel): its icon slot. */
object DialogContents {
    /** The dialog's icon slot (the caller's name for it): a magnifier with a plus. */
    @JvmField
    val dismissButton: @Composable () -> Unit = { Icon(zoomIcon, contentDescription = null) }

    private val zoomIcon: ImageVector by lazy {
        ImageVector.Builder("ZoomIn", 24.dp, 24.dp, 24f, 24f)
            .addPath(
                addPathNodes(
                    "M15.5,14h-0.79l-0.28,-0.27C15.41,12.59 16,11.11 16,9.5 16,5.91 13.09,3 9.5,3S3,5.91 3,9.5 5.91,16 9.5,16" +
                        "c1.61,0 3.09,-0.59 4.23,-1.57l0.27,0.28v0.79l5,4.99L20.49,19l-4.99,-5zM9.5,14C7.01,14 5,11.99 5,9.5" +
                        "S7.01,5 9.5,5 14,7.01 14,9.5 11.99,14 9.5,14zM12,10h-2v2L9,12v-2L7,10L7,9h2L9,7h1v2h2v1z",
                ),
                fill = SolidColor(Color.Black),
            )
            .build()
    }
}
