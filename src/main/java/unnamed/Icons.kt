package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.LocalContentColor

/** material3's Icon (IconView.draw) under the holder name the toolbar's icon labels call. */
object Icons {
    @JvmStatic
    @Composable
    fun icon(
        icon: ImageVector, description: String?, modifier: Modifier? = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        IconView.draw(icon, description, modifier, tint)
    }
}
