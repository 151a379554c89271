package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The SFTP toolbar's (ConnectionSettingsContent kind 2) button icons, read as ActionRunner2's
 * primaryButtonIcon (clear the filter), menuButtonIcon (the sort menu), actionButtonIcon (clear
 * the selection) and safButtonIcon (the storage folder's access); material icons' paths.
 */
object SftpToolbarIcons {
    private fun icon(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()

    private val close: ImageVector by lazy {
        icon("Filled.Close", "M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z")
    }
    private val sort: ImageVector by lazy {
        icon("AutoMirrored.Filled.Sort", "M3,18h6v-2L3,16v2zM3,6v2h18L21,6L3,6zM3,13h12v-2L3,11v2z")
    }
    val folderOpen: ImageVector by lazy {
        icon("Filled.FolderOpen", "M20,6h-8l-2,-2L4,4c-1.1,0 -1.99,0.9 -1.99,2L2,18c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2L22,8c0,-1.1 -0.9,-2 -2,-2zM20,18L4,18L4,8h16v10z")
    }

    @JvmField
    val clearFilter: @Composable () -> Unit = { Icon(close, "Clear filter") }

    @JvmField
    val sortMenu: @Composable () -> Unit = { Icon(sort, "Sort") }

    @JvmField
    val clearSelection: @Composable () -> Unit = { Icon(close, "Clear selection") }

    @JvmField
    val storageAccess: @Composable () -> Unit = { Icon(folderOpen, "Storage access") }
}
