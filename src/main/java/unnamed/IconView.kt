package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's Icon under the holder UiUtils's rows call; the tint comes in as the colour's packed Long. */
object IconView {
    @JvmStatic
    @Composable
    fun draw(
        icon: ImageVector, description: String?, modifier: Modifier? = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier ?: Modifier, Color(tint.toULong()))
    }
}
