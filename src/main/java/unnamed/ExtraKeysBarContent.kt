package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp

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
