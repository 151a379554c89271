package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The key screens' text dialog content (ComposeBlockLambda2 kind 24, InputField's body): a one-line
 * field over the dialog's text state, then the title and, in the secondary colour, the subtitle
 * beneath it. No text for the field's label and placeholder slots stands in the first commit:
 * plain labels of their role.
 */
@Composable
fun TitledTextField(title: String, subtitle: String, text: MutableState<Any?>) {
    Column {
        OutlinedTextField(
            value = text.value as String,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Text") },
            placeholder = { Text("Enter text") },
            singleLine = true,
        )
        Text(title, modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.bodyMedium)
        Text(
            subtitle,
            modifier = Modifier.padding(top = 2.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/*
 * The create-password dialog's confirm (ComposeBlock2 kind 4): enabled while the password is valid
 * (four characters or more, matching its confirmation); hands the name, the flag and the password
 * to the dialog's confirm callback. No label text for it stands in the first commit: a plain one.
 */
@Composable
fun PasswordConfirmButton(
    onConfirm: TriFunction,
    valid: Boolean,
    name: MutableState<Any?>,
    flag: MutableState<Any?>,
    password: MutableState<Any?>,
) {
    TextButton(onClick = { onConfirm.invoke(name.value, flag.value, password.value) }, enabled = valid) {
        Text("Create")
    }
}

/*
 * A key dialog's confirm under its label (the generate-key dialog's, HelpLambda's confirm form):
 * hands the three states' values to the dialog's confirm callback.
 */
@Composable
fun StatesConfirmButton(
    onConfirm: TriFunction,
    label: String,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
) {
    TextButton(onClick = { onConfirm.invoke(first.value, second.value, third.value) }) {
        Text(label)
    }
}
