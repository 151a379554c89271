package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The icons of the remote desktop's controls (DeviceSettingsContent's row and CredentialSettingsScreen's
 * panel, under ColorScheme's names) and their toggles. The first commit holds no path data for them:
 * plain placeholder shapes, each described by its role.
 */
object DesktopControlIcons {
    private val cache = HashMap<String, ImageVector>()

    private fun placeholder(name: String, path: String): ImageVector = cache.getOrPut(name) {
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()
    }

    /** The first button (the session's disconnect action). */
    @JvmField
    val disconnect: @Composable () -> Unit = { Icon(placeholder("Disconnect", "M6,6h12v12H6z"), "Disconnect") }

    /** The paste button. */
    @JvmField
    val paste: @Composable () -> Unit = { Icon(placeholder("Paste", "M7,4h10v16H7z"), "Paste") }

    /** The zoom reset, shown while the frame is zoomed or panned. */
    @JvmField
    val zoomReset: @Composable () -> Unit = { Icon(placeholder("ZoomReset", "M4,4h16v16H4zM8,8v8h8V8z"), "Reset zoom") }

    /** The last button (full screen on or off). */
    @JvmField
    val fullscreen: @Composable () -> Unit = { Icon(placeholder("Fullscreen", "M3,3h7v2H5v5H3zM14,3h7v7h-2V5h-5zM3,14h2v5h5v2H3zM19,14h2v7h-7v-2h5z"), "Fullscreen") }

    /** The display-mode button's icon for the DisplayMode of this ordinal (AUTO, SHOW, HIDE). */
    @JvmStatic
    fun displayModeIcon(ordinal: Int): ImageVector = when (ordinal) {
        1 -> placeholder("DisplayMode.Show", "M4,4h16v16H4z")
        2 -> placeholder("DisplayMode.Hide", "M4,11h16v2H4z")
        else -> placeholder("DisplayMode.Auto", "M12,4l8,16H4z")
    }

    /** The keyboard button's icon: the keyboard is open (shown) or closed. */
    @JvmStatic
    @Composable
    fun keyboardIcon(shown: Boolean) {
        if (shown) {
            Icon(placeholder("Keyboard.Hide", "M3,6h18v8H3zM9,17h6l-3,3z"), "Hide keyboard")
        } else {
            Icon(placeholder("Keyboard", "M3,6h18v10H3z"), "Show keyboard")
        }
    }

    /** The cursor toggle (paint the remote cursor into the frame). */
    @Composable
    internal fun cursorToggle(checked: Boolean, onToggle: ValueProducer) {
        IconToggleButton(checked = checked, onCheckedChange = { onToggle.invoke() }, colors = IconButtonDefaults.iconToggleButtonColors()) {
            Icon(placeholder(if (checked) "Cursor.On" else "Cursor.Off", if (checked) "M6,3l12,9l-6,1l-3,6z" else "M6,3l12,9l-6,1l-3,6zM7,6v9l2,-2z"), "Cursor")
        }
    }

    /** MaterialUiKt.LabeledToggle: a 40 dp toggle button described by title while on and by subtitle while off. */
    @JvmStatic
    @Composable
    fun labeledToggle(checked: Boolean, title: String, subtitle: String, onToggle: ValueProducer) {
        IconToggleButton(checked = checked, onCheckedChange = { onToggle.invoke() }, modifier = Modifier.size(40.dp)) {
            Icon(placeholder(if (checked) "Labeled.On" else "Labeled.Off", if (checked) "M5,5h14v14H5z" else "M5,10h14v4H5z"),
                if (checked) title else subtitle)
        }
    }
}

/** The floating controls panel's cursor toggle (CredentialSettingsScreen). */
object KeyToggle {
    @JvmStatic
    @Composable
    fun show(checked: Boolean, onToggle: ValueProducer) = DesktopControlIcons.cursorToggle(checked, onToggle)
}
