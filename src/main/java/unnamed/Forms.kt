@file:JvmName("Forms")

package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/*
 * The SFTP toolbar's (ConnectionSettingsContent kind 2) state read and sort menu, under the file
 * class name the toolbar calls them by.
 */

/** A Boolean state's value (a delegated `by state` read). */
fun getRequiresValue(state: ValueHolder5): Boolean = state.value as Boolean

/** The sort menu: one row per MenuOption, the selected one marked; a row's tap goes to [onSelect]. */
@Composable
fun showOptionsMenu(expanded: Boolean, selected: MenuOption?, onDismiss: ValueProducer, onSelect: ResultCallback3) {
    DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss.invoke() }) {
        for (option in MenuOption.entries) {
            DropdownMenuItem(
                text = { Text(if (option == selected) "\u2713 ${option.label}" else option.label) },
                onClick = { onSelect.invoke(option) },
            )
        }
    }
}
