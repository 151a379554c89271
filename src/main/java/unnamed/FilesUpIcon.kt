package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The Files tab's up button's icon (ActionRunner2.DEFAULT): the first commit's back arrow
 * (MaterialUiKt.getAutoMirroredArrowBack's path, waiting), labelled "Up".
 */
object FilesUpIcon {
    private val arrowBack: ImageVector by lazy {
        ImageVector.Builder("AutoMirrored.Filled.ArrowBack", 24.dp, 24.dp, 24f, 24f, autoMirror = true)
            .addPath(addPathNodes("M20,11H7.83l5.59,-5.59L12,4l-8,8 8,8 1.41,-1.41L7.83,13H20v-2z"), fill = SolidColor(Color.Black))
            .build()
    }

    @JvmField
    val content: @Composable () -> Unit = { Icon(arrowBack, "Up") }
}
