package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * What ContentSwitchFunction's Files kinds show, read under the holder names they call: the clipboard bar's icons
 * (ColorFactory.primaryIcon cut, FlowConverter.secondaryIcon copied; material icons' paths) and its clear button's
 * label (ActionRunner2.ICON_G), and the labels of a name clash's choices (ActionRunner2.ICON_A to ICON_D).
 */
object FilesClipboardParts {
    private fun icon(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()

    @JvmStatic
    val cutIcon: ImageVector by lazy {
        icon(
            "Filled.ContentCut",
            "M9.64,7.64c0.23,-0.5 0.36,-1.05 0.36,-1.64 0,-2.21 -1.79,-4 -4,-4S2,3.79 2,6s1.79,4 4,4c0.59,0 1.14,-0.13 " +
                "1.64,-0.36L10,12l-2.36,2.36C7.14,14.13 6.59,14 6,14c-2.21,0 -4,1.79 -4,4s1.79,4 4,4 4,-1.79 4,-4c0,-0.59 " +
                "-0.13,-1.14 -0.36,-1.64L12,14l7,7h3v-1L9.64,7.64zM6,8c-1.1,0 -2,-0.89 -2,-2s0.9,-2 2,-2 2,0.89 2,2 -0.9,2 " +
                "-2,2zM6,20c-1.1,0 -2,-0.89 -2,-2s0.9,-2 2,-2 2,0.89 2,2 -0.9,2 -2,2zM12,12.5c-0.28,0 -0.5,-0.22 -0.5,-0.5s0.22," +
                "-0.5 0.5,-0.5 0.5,0.22 0.5,0.5 -0.22,0.5 -0.5,0.5zM19,3l-6,6 2,2 7,-7L22,3z",
        )
    }

    @JvmStatic
    val copyIcon: ImageVector by lazy {
        icon(
            "Filled.ContentCopy",
            "M16,1L4,1c-1.1,0 -2,0.9 -2,2v14h2L4,3h12L16,1zM19,5L8,5c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h11c1.1,0 2,-0.9 " +
                "2,-2L21,7c0,-1.1 -0.9,-2 -2,-2zM19,21L8,21L8,7h11v14z",
        )
    }

    @JvmField val clearLabel: @Composable RowScope.() -> Unit = { Text("Clear") }
    @JvmField val resumeLabel: @Composable RowScope.() -> Unit = { Text("Resume") }
    @JvmField val overwriteLabel: @Composable RowScope.() -> Unit = { Text("Overwrite") }
    @JvmField val renameLabel: @Composable RowScope.() -> Unit = { Text("Rename") }
    @JvmField val skipLabel: @Composable RowScope.() -> Unit = { Text("Skip") }
}
