package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The filled icons the built settings sections show, from the first commit's path data (the
 * bug-report icon of VncIconsAndUtils.kt and the history icon of CommonUtils.kt, both waiting),
 * built once.
 */
object SettingsIcons {
    private var bugReport: ImageVector? = null
    private var history: ImageVector? = null

    @JvmStatic
    fun bugReport(): ImageVector = bugReport ?: filled("Filled.BugReport",
        "M20,8h-2.81c-0.45,-0.78 -1.07,-1.45 -1.82,-1.96L17,4.41 15.59,3l-2.17,2.17C12.96,5.06 12.49,5 12,5" +
            "c-0.49,0 -0.96,0.06 -1.41,0.17L8.41,3 7,4.41l1.62,1.63C7.88,6.55 7.26,7.22 6.81,8H4v2h2.09" +
            "c-0.05,0.33 -0.09,0.66 -0.09,1v1H4v2h2v1c0,0.34 0.04,0.67 0.09,1H4v2h2.81c1.04,1.79 2.97,3 5.19,3" +
            "s4.15,-1.21 5.19,-3H20v-2h-2.09c0.05,-0.33 0.09,-0.66 0.09,-1v-1h2v-2h-2v-1c0,-0.34 -0.04,-0.67 -0.09,-1" +
            "H20V8zM14,16h-4v-2h4v2zM14,12h-4v-2h4v2z").also { bugReport = it }

    private var warning: ImageVector? = null

    /** Filled.Warning, from the path steps of the first commit's TypefaceCompatBase.kt (waiting). */
    @JvmStatic
    fun warning(): ImageVector = warning ?: filled("Filled.Warning",
        "M1,21h22L12,2 1,21zM13,18h-2v-2h2v2zM13,14h-2v-4h2v4z").also { warning = it }

    /** The update rows' icon (Filled.SystemUpdate, AppScreenLambda kind 2). */
    @JvmStatic
    fun updateIcon(): ImageVector = AboutIcons.update()

    @JvmStatic
    fun history(): ImageVector = history ?: filled("Filled.History",
        "M13,3c-4.97,0 -9,4.03 -9,9L1,12l3.89,3.89 0.07,0.14L9,12L6,12c0,-3.87 3.13,-7 7,-7s7,3.13 7,7" +
            "s-3.13,7 -7,7c-1.93,0 -3.68,-0.79 -4.94,-2.06l-1.42,1.42C8.27,19.99 10.51,21 13,21c4.97,0 9,-4.03 9,-9" +
            "s-4.03,-9 -9,-9zM12,8v5l4.28,2.54 0.72,-1.21 -3.5,-2.08L13.5,8L12,8z").also { history = it }

    private var usb: ImageVector? = null
    private var volumeUp: ImageVector? = null
    private var laptop: ImageVector? = null
    private var public: ImageVector? = null

    @JvmStatic
    fun usb(): ImageVector = usb ?: filled("Filled.Usb",
        "M15,7v4h1v2h-3V5h2l-3,-4 -3,4h2v8H8v-2.07c0.7,-0.37 1.2,-1.08 1.2,-1.93 0,-1.21 -0.99,-2.2 -2.2,-2.2" +
            "c-1.21,0 -2.2,0.99 -2.2,2.2 0,0.85 0.5,1.56 1.2,1.93V13c0,1.11 0.89,2 2,2h3v3.05" +
            "c-0.71,0.37 -1.2,1.1 -1.2,1.95 0,1.22 0.99,2.2 2.2,2.2 1.21,0 2.2,-0.98 2.2,-2.2 0,-0.85 -0.49,-1.58 -1.2,-1.95" +
            "V15h3c1.11,0 2,-0.89 2,-2v-2h1V7h-4z").also { usb = it }

    @JvmStatic
    fun volumeUp(): ImageVector = volumeUp ?: filled("Filled.VolumeUp",
        "M3,9v6h4l5,5V4L7,9H3zM16.5,12c0,-1.77 -1.02,-3.29 -2.5,-4.03v8.05c1.48,-0.73 2.5,-2.25 2.5,-4.02z" +
            "M14,3.23v2.06c2.89,0.86 5,3.54 5,6.71s-2.11,5.85 -5,6.71v2.06c4.01,-0.91 7,-4.49 7,-8.77s-2.99,-7.86 -7,-8.77z")
        .also { volumeUp = it }

    @JvmStatic
    fun laptop(): ImageVector = laptop ?: filled("Filled.Laptop",
        "M20,18c1.1,0 2,-0.9 2,-2V6c0,-1.1 -0.9,-2 -2,-2H4C2.9,4 2,4.9 2,6v10c0,1.1 0.9,2 2,2H0v2h24v-2H20z" +
            "M4,6h16v10H4V6z").also { laptop = it }

    @JvmStatic
    fun public(): ImageVector = public ?: filled("Filled.Public",
        "M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM11,19.93c-3.95,-0.49 -7,-3.85 -7,-7.93" +
            " 0,-0.62 0.08,-1.21 0.21,-1.79L9,15v1c0,1.1 0.9,2 2,2v1.93zM17.9,17.39c-0.26,-0.81 -1,-1.39 -1.9,-1.39h-1v-3" +
            "c0,-0.55 -0.45,-1 -1,-1H8v-2h2c0.55,0 1,-0.45 1,-1V7h2c1.1,0 2,-0.9 2,-2v-0.41c2.93,1.19 5,4.06 5,7.41" +
            " 0,2.08 -0.8,3.97 -2.1,5.39z").also { public = it }

    private var cloudDownload: ImageVector? = null
    private var folder: ImageVector? = null
    private var settings: ImageVector? = null
    private var textFields: ImageVector? = null
    private var empty: ImageVector? = null
    private var contentCopy: ImageVector? = null

    /** From the first commit's path data (CommonUtils.kt, waiting). */
    @JvmStatic
    fun cloudDownload(): ImageVector = cloudDownload ?: filled("Filled.CloudDownload",
        "M19.35,10.04C18.67,6.59 15.64,4 12,4 9.11,4 6.6,5.64 5.35,8.04 2.34,8.36 0,10.91 0,14" +
            "c0,3.31 2.69,6 6,6h13c2.76,0 5,-2.24 5,-5 0,-2.64 -2.05,-4.78 -4.65,-4.96z" +
            "M17,13l-5,5 -5,-5h3V9h4v4h3z").also { cloudDownload = it }

    /** The first commit holds no path data for the folder icon: a plain placeholder, one solid rectangle. */
    @JvmStatic
    fun folder(): ImageVector = folder ?: filled("Filled.Folder", "M2,6h20v13H2z").also { folder = it }

    /** From the first commit's path data (ThemeIcons.java, waiting). */
    @JvmStatic
    fun settings(): ImageVector = settings ?: filled("Filled.Settings",
        "M19.14,12.94c0.04,-0.3 0.06,-0.61 0.06,-0.94c0,-0.32 -0.02,-0.64 -0.07,-0.94l2.03,-1.58" +
            "c0.18,-0.14 0.23,-0.41 0.12,-0.61l-1.92,-3.32c-0.12,-0.22 -0.37,-0.29 -0.59,-0.22l-2.39,0.96" +
            "c-0.5,-0.38 -1.03,-0.7 -1.62,-0.94L14.4,2.81c-0.04,-0.24 -0.24,-0.41 -0.48,-0.41h-3.84" +
            "c-0.24,0 -0.43,0.17 -0.47,0.41L9.25,5.35C8.66,5.59 8.12,5.92 7.63,6.29L5.24,5.33" +
            "c-0.22,-0.08 -0.47,0 -0.59,0.22L2.74,8.87C2.62,9.08 2.66,9.34 2.86,9.48l2.03,1.58" +
            "C4.84,11.36 4.8,11.69 4.8,12s0.02,0.64 0.07,0.94l-2.03,1.58c-0.18,0.14 -0.23,0.41 -0.12,0.61" +
            "l1.92,3.32c0.12,0.22 0.37,0.29 0.59,0.22l2.39,-0.96c0.5,0.38 1.03,0.7 1.62,0.94l0.36,2.54" +
            "c0.05,0.24 0.24,0.41 0.48,0.41h3.84c0.24,0 0.44,-0.17 0.47,-0.41l0.36,-2.54" +
            "c0.59,-0.24 1.13,-0.56 1.62,-0.94l2.39,0.96c0.22,0.08 0.47,0 0.59,-0.22l1.92,-3.32" +
            "c0.12,-0.22 0.07,-0.47 -0.12,-0.61L19.14,12.94z" +
            "M12,15.6c-1.98,0 -3.6,-1.62 -3.6,-3.6s1.62,-3.6 3.6,-3.6s3.6,1.62 3.6,3.6S13.98,15.6 12,15.6z")
        .also { settings = it }

    /** From the first commit's path data (TextHelper.java, waiting). */
    private var touchApp: ImageVector? = null

    @JvmStatic
    fun touchApp(): ImageVector = touchApp ?: filled("Filled.TouchApp",
        "M9,11.24V7.5C9,6.12 10.12,5 11.5,5S14,6.12 14,7.5v3.74c1.21,-0.81 2,-2.18 2,-3.74C16,5.01 13.99,3 11.5,3" +
            "S7,5.01 7,7.5C7,9.06 7.79,10.43 9,11.24zM18.84,15.87l-4.54,-2.26c-0.17,-0.07 -0.35,-0.11 -0.54,-0.11H13v-6" +
            "C13,6.67 12.33,6 11.5,6S10,6.67 10,7.5v10.74c-3.6,-0.76 -3.54,-0.75 -3.67,-0.75c-0.31,0 -0.59,0.13 -0.79,0.33" +
            "l-0.79,0.8 4.94,4.94C9.96,23.83 10.34,24 10.75,24h6.79c0.75,0 1.33,-0.55 1.44,-1.28l0.75,-5.27" +
            "c0.01,-0.07 0.02,-0.14 0.02,-0.2C19.75,16.63 19.37,16.09 18.84,15.87z").also { touchApp = it }

    @JvmStatic
    fun textFields(): ImageVector = textFields ?: filled("Filled.TextFields",
        "M2.5,4v3h5v12h3V7h5V4H2.5zM21.5,9h-9v3h3v7h3v-7h3V9z").also { textFields = it }

    /** The first commit holds no path data for the copy icon: a plain placeholder, one solid square. */
    @JvmStatic
    fun contentCopy(): ImageVector = contentCopy ?: filled("Filled.ContentCopy", "M5,5h14v14H5z").also { contentCopy = it }

    /** A 24 dp icon with no path: the settings screen's indented rows show it so their texts line up. */
    @JvmStatic
    fun empty(): ImageVector = empty ?: ImageVector.Builder("Empty", 24.dp, 24.dp, 24f, 24f).build()
        .also { empty = it }

    private var keyboardArrowRight: ImageVector? = null

    /** The first commit's auto-mirrored KeyboardArrowRight vector (as TerminalSelectionUtils builds it). */
    @JvmStatic
    fun keyboardArrowRight(): ImageVector = keyboardArrowRight ?: ImageVector.Builder(
        "AutoMirrored.Filled.KeyboardArrowRight", 24.dp, 24.dp, 24f, 24f, autoMirror = true)
        .addPath(addPathNodes("M8.59,16.59L13.17,12L8.59,7.41L10,6l6,6l-6,6l-1.41,-1.41z"), fill = SolidColor(Color.Black))
        .build().also { keyboardArrowRight = it }

    private fun filled(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()
}

/* The settings cards' icons under the names that section calls (the first commit builds the desktop
 * and Tailscale icons nowhere: the laptop and globe icons stand for them). */
/** The settings screen's display rows (resolution, GPU): the desktop icon. */
object DisplayIcons {
    @JvmStatic
    fun getDisplayIcon(): ImageVector = SettingsIcons.laptop()
}

object DesktopIcons {
    @JvmStatic
    fun desktop(): ImageVector = SettingsIcons.laptop()
}

object UsbIcons {
    @JvmStatic
    fun usb(): ImageVector = SettingsIcons.usb()
}

object NetworkIcons {
    @JvmStatic
    fun tailscale(): ImageVector = SettingsIcons.public()
}

object AudioIcons {
    @JvmStatic
    fun audio(): ImageVector = SettingsIcons.volumeUp()
}
