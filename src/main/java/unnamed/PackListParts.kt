package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app pack list's (`PackListScreen`) pieces that no file of the first commit holds: the icons of its buttons
 * (the first commit holds no path data for them: placeholders, as `ExtraKeysIcons` builds them), its last row and
 * its action row's buttons.
 */
object PackListParts {
    /** An app pack's Install button icon. */
    @JvmStatic
    fun packIcon(): ImageVector = ExtraKeysIcons.placeholder("Pack")

    /** An app window's Launch button icon. */
    @JvmStatic
    fun launchIcon(): ImageVector = ExtraKeysIcons.placeholder("Launch")

    /** An app window's Edit button icon. */
    @JvmStatic
    fun editIcon(): ImageVector = ExtraKeysIcons.placeholder("Edit")

    /** An app window's fourth button's icon (Add to home screen). */
    @JvmStatic
    fun toggleIcon(): ImageVector = ExtraKeysIcons.placeholder("Add to home screen")

    /**
     * The list's last row (`DeviceSettingsScreens.titleBar`, the waiting `DispatchingLambda` kind 0's
     * `showResolutionOption`): a text and a number, as `SliderRow` heads its row. The two callbacks it is handed are
     * called by no line of the first commit.
     */
    @JvmStatic
    @Composable
    fun valueRow(text: String, value: Float, @Suppress("UNUSED_PARAMETER") first: Callback?, @Suppress("UNUSED_PARAMETER") second: Callback?) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Text(String.format("%.2f", value), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** The action row's buttons (`ActionRowContent` kind 0): one per action handed, in order. */
    @JvmStatic
    @Composable
    fun actionButtons(first: ValueProducer?, second: ValueProducer?, third: ValueProducer?) {
        first?.let { action -> TextButton(onClick = { action.produce() }) { Text("Add") } }
        second?.let { action -> TextButton(onClick = { action.produce() }) { Text("Import") } }
        third?.let { action -> TextButton(onClick = { action.produce() }) { Text("More") } }
    }
}
