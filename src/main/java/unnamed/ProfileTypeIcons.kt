package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The icons the Files tab's source chips put before a profile's label (ComposeLambda17 tag 8):
 * material's filled Terminal (local shell), Security (root shell) and VpnKey (tunnel) paths.
 */
object ProfileTypeIcons {
    private val local: ImageVector by lazy {
        icon("Filled.Terminal", "M20,4H4C2.89,4 2,4.9 2,6v12c0,1.1 0.89,2 2,2h16c1.1,0 2,-0.9 2,-2V6C22,4.9 21.11,4 20,4zM20,18H4V8h16V18zM18,17h-6v-2h6V17zM7.5,17l-1.41,-1.41L8.67,13l-2.59,-2.59L7.5,9l4,4L7.5,17z")
    }
    private val root: ImageVector by lazy {
        icon("Filled.Security", "M12,1L3,5v6c0,5.55 3.84,10.74 9,12 5.16,-1.26 9,-6.45 9,-12V5l-9,-4zM12,11.99h7c-0.53,4.12 -3.28,7.79 -7,8.94V12H5V6.3l7,-3.11v8.8z")
    }
    private val tunnel: ImageVector by lazy {
        icon("Filled.VpnKey", "M12.65,10C11.83,7.67 9.61,6 7,6c-3.31,0 -6,2.69 -6,6s2.69,6 6,6c2.61,0 4.83,-1.67 5.65,-4H17v4h4v-4h2v-4H12.65zM7,14c-1.1,0 -2,-0.9 -2,-2s0.9,-2 2,-2 2,0.9 2,2 -0.9,2 -2,2z")
    }

    @JvmStatic
    fun local(): ImageVector = local

    @JvmStatic
    fun root(): ImageVector = root

    @JvmStatic
    fun tunnel(): ImageVector = tunnel

    private fun icon(name: String, path: String): ImageVector = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes(path), fill = SolidColor(Color.Black)).build()
}

/** The root shell profile's chip icon under the holder name the chips call. */
object RootIconHolder {
    @JvmStatic
    fun icon(): ImageVector = ProfileTypeIcons.root()
}

/** The tunnel profile's chip icon under the holder name the chips call. */
object TunnelIconHolder {
    @JvmStatic
    fun icon(): ImageVector = ProfileTypeIcons.tunnel()
}

/** A new icon path that starts with a move to (x, y), under the name the cloud chip icon builds it by. */
object PathBuilders {
    @JvmStatic
    fun moveTo(x: Float, y: Float): PathBuilder = PathBuilder(3).also { it.moveTo(x, y) }
}
