package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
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

/**
 * The toolbar's custom-keys dialog (ExtraKeysBar, opened by the holder's openCustomKeysDialog): lists
 * the custom keys; a key's label puts it on the bar (onChoose), its Remove drops it (onRemove); a
 * label and a value typed below are saved as a new custom key (onSave). Close dismisses.
 */
object CustomKeysDialog {
    /** The keyboard key's icon (no path data in the first commit: the placeholder keyboardKeyContent draws). */
    @JvmStatic
    fun keyboardIcon(): ImageVector = ExtraKeysIcons.placeholder("Keyboard")

    @JvmStatic
    @Composable
    fun show(
        keys: List<*>,
        onDismiss: ValueProducer,
        onChoose: Function1<Any?, Any?>,
        onSave: Function1<Any?, Any?>,
        onRemove: Function1<Any?, Any?>,
    ) {
        var label by remember { mutableStateOf("") }
        var value by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            title = { Text("Custom keys") },
            text = {
                Column {
                    for (key in keys) {
                        if (key !is ComposeContent) continue
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TextButton(onClick = { onChoose.invoke(key) }, modifier = Modifier.weight(1f)) {
                                Text(key.label)
                            }
                            TextButton(onClick = { onRemove.invoke(key) }) { Text("Remove") }
                        }
                    }
                    OutlinedTextField(value = label, onValueChange = { label = it }, label = { Text("Label") })
                    OutlinedTextField(value = value, onValueChange = { value = it }, label = { Text("Value") })
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        onSave.invoke(ComposeContent(label, value))
                        label = ""
                        value = ""
                    },
                    enabled = label.isNotBlank() && value.isNotEmpty(),
                ) { Text("Add") }
            },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("Close") } },
        )
    }
}
