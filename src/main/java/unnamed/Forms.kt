@file:JvmName("Forms")

package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/*
 * The SFTP toolbar's (ConnectionSettingsContent kind 2) state read and sort menu, under the file
 * class name the toolbar calls them by.
 */

/** A Boolean state's value (a delegated `by state` read). */
fun getRequiresValue(state: ValueHolder5): Boolean = state.value as Boolean

/**
 * The sort menu: one row per MenuOption, led by its radio button (ContentSwitchFunction kind 5, on while the
 * row's order is [selected]); a row's tap goes to [onSelect].
 */
@Composable
fun showOptionsMenu(expanded: Boolean, selected: MenuOption?, onDismiss: ValueProducer, onSelect: ResultCallback3) {
    DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss.invoke() }) {
        for (option in MenuOption.entries) {
            DropdownMenuItem(
                text = { Text(option.label) },
                onClick = { onSelect.invoke(option) },
                leadingIcon = {
                    @Suppress("UNCHECKED_CAST")
                    val radio = ContentSwitchFunction(option, selected, 5.toByte()) as (Any?, Any?) -> Any?
                    radio(currentComposer, 0)
                },
            )
        }
    }
}
