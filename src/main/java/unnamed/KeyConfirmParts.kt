package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation

/*
 * The keys screen's confirmation dialog with a text field (the first commit's ConfirmDialog): its
 * text (VisibilityLambda kind 1), the message over a hidden one-line field, and its confirm button
 * (InputChangeHandler's button form), which hands the typed text on and is enabled once some is typed.
 */

/** The dialog's text: [message], then the field over [text]. */
@Composable
fun ConfirmDialogText(message: String, text: MutableState<Any?>) {
    Column {
        Text(message)
        OutlinedTextField(
            value = text.value as String,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
    }
}

/** The dialog's confirm button, labelled [label]: hands the typed [text] to [onConfirm]. */
@Composable
fun ConfirmDialogButton(onConfirm: ResultCallback3, text: MutableState<Any?>, label: String) {
    val typed = text.value as String
    TextButton(onClick = { onConfirm.invoke(typed) }, enabled = typed.isNotEmpty()) { Text(label) }
}
