package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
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

/*
 * The create-password dialog's content (ContentLambda11 kind 2): the name, a switch for the flag
 * (it starts on), the password and its confirmation; Done on the confirmation submits while the
 * password is valid. A mismatch shows under the fields in the error colour. No text for the
 * labels stands in the first commit (their resources are not in it): plain labels of their role.
 */
@Composable
fun CreatePasswordFields(
    mismatch: Boolean,
    valid: Boolean,
    onSubmit: TriFunction,
    name: MutableState<Any?>,
    flag: MutableState<Any?>,
    password: MutableState<Any?>,
    confirmation: MutableState<Any?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = name.value as String,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Name") },
            singleLine = true,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Protect")
            Switch(checked = flag.value as Boolean, onCheckedChange = { flag.value = it })
        }
        OutlinedTextField(
            value = password.value as String,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
        OutlinedTextField(
            value = confirmation.value as String,
            onValueChange = { confirmation.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Confirm password") },
            singleLine = true,
            isError = mismatch,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (valid) onSubmit.invoke(name.value, flag.value, password.value) }),
        )
        Text(
            if (mismatch) "Passwords do not match" else "At least 4 characters",
            color = if (mismatch) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
