package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The connection group menu's item texts and leading icons (SettingsScreenContent kind 2): connect
 * all, rename, move up, move down, the identity dialog and delete. The texts are the menu's strings;
 * the icons, which no file names, are the first commit's vectors of each role (connect all: Sync).
 * Also the listing body's message and empty-listing icons (kind 0).
 */
object SettingsLambdas {
    @JvmField
    val LEAD_TEXT: ComposableLambda = composableLambdaInstance(-1190433125, false, ConnectionDialogTitle(R.string.group_connect_all))

    @JvmField
    val LEAD_ICON: ComposableLambda = composableLambdaInstance(-1062371370, false, icon { NetworkUtils.getSyncIcon() })

    @JvmField
    val DIALOG_TEXT: ComposableLambda = composableLambdaInstance(1471520252, false, ConnectionDialogTitle(R.string.connection_row_rename))

    @JvmField
    val DIALOG_ICON: ComposableLambda = composableLambdaInstance(1599581997, false, icon { renameOutlineIcon() })

    @JvmField
    val UPPER_OPTIONAL_TEXT: ComposableLambda = composableLambdaInstance(-160493625, false, ConnectionDialogTitle(R.string.group_move_up))

    @JvmField
    val UPPER_OPTIONAL_ICON: ComposableLambda = composableLambdaInstance(-32431880, false, icon { UiUtils.getKeyboardArrowUpIcon() })

    @JvmField
    val LOWER_OPTIONAL_TEXT: ComposableLambda = composableLambdaInstance(1919437758, false, ConnectionDialogTitle(R.string.group_move_down))

    @JvmField
    val LOWER_OPTIONAL_ICON: ComposableLambda = composableLambdaInstance(2047499503, false, icon { SharedHelpers.keyboardArrowDownIcon() })

    @JvmField
    val LIST_DIALOG_TEXT: ComposableLambda = composableLambdaInstance(-295599153, false, ConnectionDialogTitle(R.string.group_identity))

    @JvmField
    val LIST_DIALOG_ICON: ComposableLambda = composableLambdaInstance(-167537408, false, icon { UiUtils.getPersonIcon() })

    @JvmField
    val LAST_TEXT: ComposableLambda = composableLambdaInstance(1784331286, false, ConnectionDialogTitle(R.string.group_delete))

    @JvmField
    val LAST_ICON: ComposableLambda = composableLambdaInstance(1912393035, false, icon { deleteIcon() })

    /** The listing body's message icon (SettingsScreenContent kind 0); no file holds its path: a placeholder. */
    @JvmField
    val MESSAGE_ICON: ComposableLambda = composableLambdaInstance(-1190433126, false, icon { ExtraKeysIcons.placeholder("Info") })

    /** The listing body's empty-listing icon; a placeholder as [MESSAGE_ICON]. */
    @JvmField
    val EMPTY_ICON: ComposableLambda = composableLambdaInstance(-1190433127, false, icon { ExtraKeysIcons.placeholder("FolderOpen") })

    private fun icon(vector: () -> ImageVector): @Composable () -> Unit = { Icon(vector(), contentDescription = null) }
}
