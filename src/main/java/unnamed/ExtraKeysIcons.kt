package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/*
 * The icons the toolbar's keys (ExtraKeys.ItemKey) draw under the holder names they call. The first
 * commit holds no path data for them: each is a plain placeholder (a filled square), built once.
 */
internal object ExtraKeysIcons {
    private val cache = HashMap<String, ImageVector>()

    fun placeholder(name: String): ImageVector = cache.getOrPut(name) {
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes("M5,5h14v14H5z"), fill = SolidColor(Color.Black))
            .build()
    }
}

/** The Home key's icon. */
object HomeIcons {
    @JvmStatic
    fun homeIcon(): ImageVector = ExtraKeysIcons.placeholder("Home")
}

/** The first icon key's icon; and the row editor's cell modifiers under the same holder name. */
object ModifierIcons {
    @JvmStatic
    fun firstKeyIcon(): ImageVector = ExtraKeysIcons.placeholder("FirstIconKey")

    /** Modifier.onPlaced: the block gets the cell's layout coordinates each time it is placed. */
    @JvmStatic
    fun onPlaced(modifier: Modifier, block: (LayoutCoordinates) -> Unit): Modifier = modifier.onPlaced(block)

    /** Modifier.graphicsLayer: the block sets the cell's layer properties. */
    @JvmStatic
    fun layerModifier(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)
}

/** The second icon key's icon. */
object SecondKeyIcons {
    @JvmStatic
    fun secondKeyIcon(): ImageVector = ExtraKeysIcons.placeholder("SecondIconKey")
}

/** The toggle key's icon while on. */
object ToggleOnIcons {
    @JvmStatic
    fun toggleOnIcon(): ImageVector = ExtraKeysIcons.placeholder("ToggleOn")
}

/** The toggle key's icon while off. */
object ToggleOffIcons {
    @JvmStatic
    fun toggleOffIcon(): ImageVector = ExtraKeysIcons.placeholder("ToggleOff")
}

/** A collapsed connection group's expand icon (ButtonLabelContent). */
object ChevronIcons {
    @JvmStatic
    fun expandIcon(): ImageVector = ExtraKeysIcons.placeholder("ExpandMore")
}

/** An expanded connection group's collapse icon (ButtonLabelContent). */
object ArrowIcons {
    @JvmStatic
    fun collapseIcon(): ImageVector = ExtraKeysIcons.placeholder("ExpandLess")
}

/** The keyboard key's content (ComposableSingletons.KEYBOARD_KEY_CONTENT): its icon, centred. */
@Composable
internal fun keyboardKeyContent() {
    Box(contentAlignment = Alignment.Center) {
        Icon(ExtraKeysIcons.placeholder("Keyboard"), "Keyboard")
    }
}
