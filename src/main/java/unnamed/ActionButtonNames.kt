package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** material3's IconToggleButton under the name ShowActionButton calls. */
object ToggleButtons {
    /**
     * The compiled call passes its defaulted arguments as zero values and leaves out the default
     * mask, so [enabledSlot] (false) and null [colors] and [interactionSource] stand for the
     * library's defaults: an enabled button with the theme's colors.
     */
    @JvmStatic
    @Composable
    fun iconToggle(
        checked: Boolean,
        onCheckedChange: ResultCallback3,
        modifier: Modifier,
        enabledSlot: Boolean,
        colors: IconToggleButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: Any,
    ) {
        IconToggleButton(
            checked = checked,
            onCheckedChange = { onCheckedChange.invoke(it) },
            modifier = modifier,
            colors = colors ?: IconButtonDefaults.iconToggleButtonColors(),
            interactionSource = interactionSource,
        ) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }

    /**
     * ShowActionButton's icon, one for each state of the toggle. The first commit holds no path
     * data for these icons: plain placeholders, a solid square when on and a solid bar when off.
     */
    @JvmStatic
    @Composable
    fun toggleIcon(checked: Boolean) {
        Icon(if (checked) on() else off(), null)
    }

    /**
     * ShowPointerMode's switch icon (FileDetailsContent kind 0's TipContentLambda), one for each
     * input mode; the first commit holds no path data: plain placeholders, a wide block for the
     * touchpad, a tall one for the touchscreen and a wedge for direct input.
     */
    @JvmStatic
    @Composable
    fun pointerModeIcon(touchpad: Boolean, touchscreen: Boolean) {
        Icon(
            when {
                touchpad -> touchpadIcon ?: placeholder("PointerMode.Touchpad", "M3,7h18v10H3z").also { touchpadIcon = it }
                touchscreen -> touchscreenIcon ?: placeholder("PointerMode.Touchscreen", "M7,3h10v18H7z").also { touchscreenIcon = it }
                else -> directIcon ?: placeholder("PointerMode.Direct", "M6,4l12,8l-12,8z").also { directIcon = it }
            },
            null,
        )
    }

    /** An icon described by [description] (TextLabel kind 13, the scale button's); placeholder, no path data in the first commit. */
    @JvmStatic
    @Composable
    fun labelIcon(description: String) {
        Icon(labelIcon ?: placeholder("Label.Placeholder", "M6,6h12v12H6z").also { labelIcon = it }, description)
    }

    private var touchpadIcon: ImageVector? = null
    private var touchscreenIcon: ImageVector? = null
    private var directIcon: ImageVector? = null
    private var labelIcon: ImageVector? = null

    private var on: ImageVector? = null
    private var off: ImageVector? = null

    private fun on(): ImageVector = on ?: placeholder("Filled.ToggleOn", "M5,5h14v14H5z").also { on = it }

    private fun off(): ImageVector = off ?: placeholder("Filled.ToggleOff", "M5,10h14v4H5z").also { off = it }

    private fun placeholder(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()
}
