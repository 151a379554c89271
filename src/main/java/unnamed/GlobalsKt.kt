package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The content of NetworkUtils.ProxyDialog's menu button (the first commit builds it nowhere): a
 * drop-down arrow, without a description of its own, since the button's semantics carry it.
 */
object GlobalsKt {
    /** Material's filled drop-down arrow (MailScreensKt.getFilledArrowDropDown hands it on). */
    @JvmStatic
    val arrowDropDown: ImageVector by lazy {
        ImageVector.Builder("Filled.ArrowDropDown", 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes("M7,10l5,5 5,-5z"), fill = SolidColor(Color.Black))
            .build()
    }

    @JvmField
    val iconContent: @Composable () -> Unit = { Icon(arrowDropDown, null) }
}
