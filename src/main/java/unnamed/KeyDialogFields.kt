package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.stringResource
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

/*
 * The new-key dialog's form (RenderLambda3 kind 18, PassphraseDialog's text), over the dialog's four
 * states: the name field; the passwordless switch row (on, the key is made on the security key, and
 * the name hints stand in the type's place); off, the key type field, whose tap opens the menu of
 * the types (Ed25519 first).
 */
@Composable
fun NewKeyForm(
    name: MutableState<Any?>,
    passwordless: MutableState<Any?>,
    keyType: MutableState<Any?>,
    menuExpanded: MutableState<Any?>,
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        OutlinedTextField(name.value as String, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
        Row(
            Modifier.fillMaxWidth().padding(top = 8.dp)
                .toggleable(passwordless.value as Boolean, role = Role.Switch) { passwordless.value = it },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.connect_passwordless), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Switch(passwordless.value as Boolean, null)
        }
        if (passwordless.value as Boolean) {
            Text(stringResource(R.string.connect_key_name_required_hint), Modifier.padding(top = 8.dp))
            Text(
                stringResource(R.string.connect_key_name_hint),
                Modifier.padding(top = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            Box(Modifier.padding(top = 16.dp)) {
                OutlinedTextField(keyTypeLabels.getValue(keyType.value as KeyType), {}, Modifier.fillMaxWidth(), readOnly = true,
                    label = { Text("Key type") })
                Box(Modifier.matchParentSize().clickable(interactionSource = null, indication = null) { menuExpanded.value = true })
                DropdownMenu(menuExpanded.value as Boolean, { menuExpanded.value = false }) {
                    for (option in KeyType.entries) {
                        DropdownMenuItem(text = { Text(keyTypeLabels.getValue(option)) }, onClick = {
                            keyType.value = option
                            menuExpanded.value = false
                        })
                    }
                }
            }
        }
    }
}
