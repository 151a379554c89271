package unnamed

import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon for an ImageVector under the holder and names the rows, notices and menus call
 * (the first commit's copy of the library's Icon under this name stays out); the tint comes in as
 * the colour's packed Long, as DividerComponent takes it. Each compiles to
 * static NAME(ImageVector, String, Modifier, long, Composer, int, int).
 */
object TextLabelComponents {
    @JvmStatic
    @Composable
    fun icon(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        MaterialIcon(icon, description, modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun iconWithLabel(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        MaterialIcon(icon, description, modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun a(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        MaterialIcon(icon, description, modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun drawIcon(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        MaterialIcon(icon, description, modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun Icon(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        MaterialIcon(icon, description, modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun render(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        MaterialIcon(icon, description, modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun Return(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        MaterialIcon(icon, description, modifier, Color(tint.toULong()))
    }
}
