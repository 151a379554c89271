@file:JvmName("Forms")

package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/*
 * The SFTP toolbar's (ConnectionSettingsContent kind 2) state read and sort menu, under the file
 * class name the toolbar calls them by.
 */

/** A Boolean state's value (a delegated `by state` read). */
fun getRequiresValue(state: ValueHolder5): Boolean = state.value as Boolean

/**
 * The sort menu: its rows are the first commit's (ComposeLambda kind 22): one per MenuOption, its label, led by its
 * radio button (ContentSwitchFunction kind 5, on while the row's order is [selected]); a row's tap goes to [onSelect]
 * (LambdaDispatch kind 13).
 */
@Composable
fun showOptionsMenu(expanded: Boolean, selected: MenuOption?, onDismiss: ValueProducer, onSelect: ResultCallback3) {
    DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss.invoke() }) {
        ComposeLambda(22.toByte(), onSelect, selected).invoke(this, currentComposer, 0)
    }
}
