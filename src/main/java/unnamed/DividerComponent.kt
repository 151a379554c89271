package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon for an ImageVector under the names the callers use; the tint comes in as the
 * colour's packed Long (notes/compose.md). Compiles to
 * static drawTextLabel(ImageVector, String, Modifier, long, Composer, int, int).
 */
object DividerComponent {
    /** foundation-layout's Spacer (Spacers.spacer) under the name the keys screen's rows call it by. */
    @JvmStatic
    fun f(composer: Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)

    @JvmStatic
    @Composable
    fun drawTextLabel(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun render(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun icon(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier, Color(tint.toULong()))
    }

    /** The same Icon under the name a connection group's expand toggle (ButtonLabelContent) calls. */
    @JvmStatic
    @Composable
    fun iconLabel(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier, Color(tint.toULong()))
    }
}

/** The same Icon under the other holder names the callers use. */
object ZoomImageView {
    @JvmStatic
    @Composable
    fun showIcon(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier, Color(tint.toULong()))
    }
}

object Icon {
    @JvmStatic
    @Composable
    fun drawIcon(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier, Color(tint.toULong()))
    }
}

object IconComposable {
    @JvmStatic
    @Composable
    fun draw(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier, Color(tint.toULong()))
    }
}

/** The same Icon under the name the connections list's empty state calls. */
object ComposableIcon {
    @JvmStatic
    @Composable
    fun icon(
        icon: ImageVector, description: String?, modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier, Color(tint.toULong()))
    }
}
