package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The settings screen's rows (the first commit calls them here and defines them nowhere): an icon,
 * a title and a summary, with a switch or as a clickable entry. Java calls them with the composer
 * and its change flags appended.
 */
object ComposeNetworkUi {
    /** A setting's switch row: the switch and a click on the row both hand the flipped value on. */
    @JvmStatic
    @Composable
    fun ShowLabeledField(icon: ImageVector, title: String, summary: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        SettingRow(icon, title, summary, Modifier.clickable { onCheckedChange(!checked) }) {
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }

    /** An entry that runs onClick when tapped (opens a dialog or starts an action). */
    @JvmStatic
    @Composable
    fun showTitledSection(icon: ImageVector, title: String, summary: String, onClick: () -> Unit) {
        SettingRow(icon, title, summary, Modifier.clickable { onClick() }) {}
    }

    @Composable
    private fun SettingRow(icon: ImageVector, title: String, summary: String, click: Modifier, trailing: @Composable () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().then(click).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.padding(end = 16.dp))
            Column(modifier = Modifier.weight(1.0f, true)) {
                Text(text = title, style = MaterialTheme.typography.bodyLarge)
                Text(text = summary, style = MaterialTheme.typography.bodySmall)
            }
            trailing()
        }
    }
}

/** The settings cards' switch row under the name that section calls: ComposeNetworkUi's row. */
object SettingsRows {
    @JvmStatic
    @Composable
    fun switchRow(icon: ImageVector, title: String, summary: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        ComposeNetworkUi.ShowLabeledField(icon, title, summary, checked, onCheckedChange)
}
