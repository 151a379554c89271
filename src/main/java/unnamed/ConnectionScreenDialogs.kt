package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

// The connections screen's dialogs that no file holds (the group editor, the remote-session picker,
// the keyboard-interactive sheet's details), drawn with material3's AlertDialog; Java reaches them
// through MutableStates.groupEditorDialog, Flows.infoDialog and IconState.sheetState.

/**
 * The group editor over [state] (its group's name): Save hands [onSave] the typed name for a new group,
 * Rename hands [onRename] the name for the shown group; Move up ([onMove]) and Delete ([onDelete]) act on
 * the shown group; a dismiss runs [onDismiss].
 */
@Composable
fun groupEditorDialog(
    state: GroupEditorState?, onSave: (Any?) -> Any?, onDelete: EffectBlock, onRename: (Any?) -> Any?,
    onMove: EffectBlock, onDismiss: ValueProducer,
) {
    val name = remember(state) { mutableStateOf(state?.group?.label ?: "") }
    AlertDialog(
        onDismissRequest = { onDismiss.produce() },
        confirmButton = {
            TextButton(onClick = { if (state == null) onSave(name.value) else onRename(name.value) }) {
                Text(stringResource(R.string.connections_ok))
            }
        },
        dismissButton = { TextButton(onClick = { onDismiss.produce() }) { Text(stringResource(R.string.connections_cancel)) } },
        title = { Text(stringResource(R.string.connections_group_prefix)) },
        text = {
            Column {
                OutlinedTextField(value = name.value, onValueChange = { name.value = it })
                if (state != null) {
                    TextButton(onClick = { (onMove as Function2).invoke(null, null) }) { Text("Move up") }
                    TextButton(onClick = { (onDelete as Function2).invoke(null, null) }) { Text("Delete") }
                }
            }
        },
    )
}

/**
 * The remote-session picker: [title], the host's sessions ([entries], a tap picks one: [onSelect]), the
 * new session's name ([selected], [confirmText] starts it: [onConfirm]), [countText] when the host offers
 * several session managers, [closeText] ([onClose]: the picker's connection ends) and a dismiss ([onDismiss]).
 */
@Composable
fun serverInfoDialog(
    title: String, entries: List<*>, selected: String?, confirmText: String, onConfirm: (Any?) -> Any?,
    onSelect: (Any?) -> Any?, onDismiss: ValueProducer, countText: String?, closeText: String, onClose: ValueProducer,
) {
    val name = remember(selected) { mutableStateOf(selected ?: "") }
    AlertDialog(
        onDismissRequest = { onDismiss.produce() },
        confirmButton = { TextButton(onClick = { onConfirm(name.value) }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = { onClose.produce() }) { Text(closeText) } },
        title = { Text(title) },
        text = {
            Column {
                if (countText != null) Text(countText)
                for (entry in entries) Text(entry.toString(), Modifier.clickable { onSelect(entry) })
                OutlinedTextField(value = name.value, onValueChange = { name.value = it })
            }
        },
    )
}

/** The keyboard-interactive sheet's details while no question is open: their label; OK dismisses them. */
@Composable
fun sheetDetailsDialog(state: ConnectionsSheetState, onDismiss: ValueProducer) {
    AlertDialog(
        onDismissRequest = { onDismiss.produce() },
        confirmButton = { TextButton(onClick = { onDismiss.produce() }) { Text(stringResource(R.string.connections_ok)) } },
        text = { Text(state.label ?: "") },
    )
}
