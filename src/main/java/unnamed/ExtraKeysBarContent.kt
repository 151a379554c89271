package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp

/**
 * BarContentLambda's body: the bar's surface (raised while the key editor shows) around the first
 * commit's content body, ComposeContentLambda2.
 */
@Composable
fun extraKeysBarContent(bar: BarContentLambda, body: ComposeContentLambda2) {
    Surface(modifier = bar.modifier, tonalElevation = if (bar.overlayVisible) 4.dp else 2.dp) {
        body.invoke(currentComposer, 0)
    }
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
