package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier

/**
 * BarContentLambda's body: the bar's extra content, then each row of the layout as a scrolling row of
 * key buttons, each the first commit's ExtraKeys.KeyView: a built-in key is ExtraKeys.ItemKey (its
 * button and action: the sequences, Paste, the keyboard key, the Shift/Ctrl/Alt toggles and icon
 * keys), a custom key a label button (CustomKeyLambda; "PASTE" pastes).
 */
@Composable
fun extraKeysBarContent(bar: BarContentLambda, holder: CompositionLocalsHolder) {
    Column(bar.modifier) {
        @Suppress("UNCHECKED_CAST")
        (bar.extraContent as (@Composable () -> Unit)?)?.invoke()
        for (row in bar.layout.rows) {
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                for (entry in row as List<*>) {
                    key(entry) { barKey(entry, bar) }
                }
            }
        }
    }
}

@Composable
private fun barKey(entry: Any?, bar: BarContentLambda) {
    ExtraKeys.KeyView(entry as ExtraKeys.KeyEntry, bar.focusState, bar.ctrlActive, bar.altActive, bar.shiftActive,
        bar.imeVisible, bar.view, currentComposer, 0)
}

/** The add-key dialog's fields (DialogTextLambda): the key's label and the value it sends. */
@Composable
fun addKeyFields(label: MutableState<Any?>, value: MutableState<Any?>) {
    Column {
        OutlinedTextField(value = label.value as String? ?: "", onValueChange = { label.value = it },
            label = { Text("Label") }, singleLine = true)
        OutlinedTextField(value = value.value as String? ?: "", onValueChange = { value.value = it },
            label = { Text("Value") }, singleLine = true)
    }
}
