package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import kotlin.enums.EnumEntries
import androidx.compose.ui.unit.dp

/**
 * The settings screen's rows (the first commit calls them here and defines them nowhere): an icon,
 * a title and a summary, with a switch, as a clickable entry or as a choice among an enum's entries;
 * and its size dialog. Java calls them with the composer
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

    /** The same entry under the name the about and update rows call (AppScreenLambda kind 2). */
    @JvmStatic
    @Composable
    fun infoRow(icon: ImageVector, title: String, summary: String, onClick: () -> Unit) =
        showTitledSection(icon, title, summary, onClick)

    /** The switch row under the name the update row calls. */
    @JvmStatic
    @Composable
    fun switchRow(icon: ImageVector, title: String, summary: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        ShowLabeledField(icon, title, summary, checked, onCheckedChange)

    /** The same entry under the name the security section calls (its timeout and keystore warning rows). */
    @JvmStatic
    @Composable
    fun ShowClickableField(icon: ImageVector, title: String, summary: String, onClick: () -> Unit) =
        showTitledSection(icon, title, summary, onClick)

    /**
     * A choice among an enum's entries: the row shows the chosen entry's label under its summary;
     * a tap opens a dialog of the entries, and picking one hands it on and closes the dialog.
     */
    @JvmStatic
    @Composable
    fun showDialogContent(
        icon: ImageVector,
        title: String,
        summary: String,
        options: EnumEntries<*>,
        selected: Any?,
        label: @Composable (Any?) -> String,
        onSelect: (Any?) -> Unit,
    ) {
        var open by remember { mutableStateOf(false) }
        SettingRow(icon, title, summary, Modifier.clickable { open = true }) {
            Text(text = label(selected), style = MaterialTheme.typography.bodyMedium)
        }
        if (open) {
            AlertDialog(
                onDismissRequest = { open = false },
                confirmButton = {},
                dismissButton = { TextButton(onClick = { open = false }) { Text(stringResource(android.R.string.cancel)) } },
                title = { Text(title) },
                text = {
                    Column {
                        for (option in options) {
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .selectable(selected = option == selected, onClick = { open = false; onSelect(option) })
                                    .padding(vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(selected = option == selected, onClick = null)
                                Text(text = label(option), modifier = Modifier.padding(start = 16.dp))
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * A dialog asking for a width and a height (whole numbers above zero), shown with the given
     * ones; OK hands the two on, Cancel or a tap outside dismisses it.
     */
    @JvmStatic
    @Composable
    fun showRangeInput(width: Int, height: Int, onDismiss: () -> Unit, onConfirm: (Int, Int) -> Unit) {
        var widthText by remember { mutableStateOf(width.toString()) }
        var heightText by remember { mutableStateOf(height.toString()) }
        val newWidth = widthText.toIntOrNull()?.takeIf { it > 0 }
        val newHeight = heightText.toIntOrNull()?.takeIf { it > 0 }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onConfirm(newWidth!!, newHeight!!) }, enabled = newWidth != null && newHeight != null) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(R.string.desktop_resolution_title)) },
            text = {
                Column {
                    OutlinedTextField(
                        value = widthText,
                        onValueChange = { widthText = it },
                        label = { Text(stringResource(R.string.desktop_resolution_width)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    )
                    OutlinedTextField(
                        value = heightText,
                        onValueChange = { heightText = it },
                        label = { Text(stringResource(R.string.desktop_resolution_height)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    )
                }
            },
        )
    }

    /**
     * A screen's visibility in the Reorder dialog (the first commit calls it there and defines it
     * nowhere): its three modes, Auto, Show and Hide, each a radio choice; a tap hands the mode on.
     */
    @JvmStatic
    @Composable
    fun VisibilityModeSelector(mode: DisplayMode, onChange: (DisplayMode) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            for ((choice, label) in VISIBILITY_LABELS) {
                Row(
                    Modifier.selectable(choice == mode, onClick = { onChange(choice) }, role = Role.RadioButton).padding(end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(choice == mode, onClick = null)
                    Text(stringResource(label), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    private val VISIBILITY_LABELS = listOf(
        DisplayMode.AUTO to R.string.tab_visibility_auto,
        DisplayMode.SHOW to R.string.tab_visibility_show,
        DisplayMode.HIDE to R.string.tab_visibility_hide,
    )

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
