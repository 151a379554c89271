package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontFamily
import kotlinx.coroutines.delay

/*
 * The keys screen's row and dialog contents its Java lambdas draw (DetailsLambda, EntryHeadlineLambda,
 * ButtonLambda, LabelLambda kind 3), and the TOTP row's code (CodeProducer over ProducedStates.E).
 */

/** A row's headline: [text]. */
@Composable
fun RowHeadline(text: String) {
    Text(text)
}

/** A TOTP row's buttons: Rename, then Delete. */
@Composable
fun TotpRowButtons(onRename: ValueProducer, onDelete: ValueProducer) {
    Row {
        TextButton(onClick = { onRename.produce() }) { Text("Rename") }
        TextButton(onClick = { onDelete.produce() }) { Text("Delete") }
    }
}

/** The security key dialog's choices: a new key with a PIN, or the keys read from the security key. */
@Composable
fun SecurityKeyChoices(onNewKey: ValueProducer, onReadKeys: ValueProducer) {
    Column {
        TextButton(onClick = { onNewKey.produce() }) { Text("New key with a PIN") }
        TextButton(onClick = { onReadKeys.produce() }) { Text("Read keys from the security key") }
    }
}

/** An SSH identity row's supporting line: its parts joined with " · ". */
@Composable
fun RowParts(parts: List<*>) {
    Text(parts.joinToString(" \u00b7 "))
}

/**
 * The TOTP row's code: recomputed from the entry's secret at each period's start (kind 12; the code
 * a row shows while it stays on screen). The keys screen hands it to produceState as the app's
 * [Function2] (a suspend block's compiled form: the scope, then the continuation); [body] is that block.
 */
class CodeProducer(
    private val entry: TotpEntry,
    private val algorithm: HashAlgorithm,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val kind: Byte,
) : Function2 {
    init {
        check(kind.toInt() == 12) { "CodeProducer kind $kind is not in the build" }
    }

    val body: suspend ProduceStateScope<Any?>.() -> Unit = {
        while (true) {
            val now = System.currentTimeMillis()
            value = HavenUtils.totp(entry.secret, now, algorithm, entry.digits, entry.periodSeconds)
            val periodMillis = entry.periodSeconds * 1000L
            delay(periodMillis - now % periodMillis)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (body as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(first, second)
}

/** A TOTP row's supporting lines (ComposeLambda16 body 27): [header] when not blank, then the code [code] holds. */
@Composable
fun TotpCodeLines(header: String, code: State<*>) {
    Column {
        if (header.isNotBlank()) Text(header)
        Text(code.value as String, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.headlineSmall)
    }
}

/** Compose's produceState (one key) under the name the keys screen calls it by. */
object ProducedStates {
    @JvmStatic
    @Composable
    fun E(initialValue: Any?, key1: Any?, producer: suspend ProduceStateScope<Any?>.() -> Unit): MutableState<Any?> =
        produceState(initialValue, key1, producer) as MutableState<Any?>
}

/** The SSH identity editor's title: an edit when the identity [hasName], else a new identity. */
@Composable
fun IdentityEditorTitle(hasName: Boolean) {
    Text(if (hasName) "Edit SSH identity" else "New SSH identity")
}

/** A rename dialog's confirm button: hands the typed [text] to [onRename]; enabled once it is not blank. */
@Composable
fun RenameConfirmButton(onRename: ResultCallback3, text: MutableState<Any?>) {
    val typed = text.value as String
    TextButton(onClick = { onRename.invoke(typed) }, enabled = typed.isNotBlank()) { Text("Save") }
}

/**
 * The SSH identity editor's form (the first commit's SignatureSection's content): name, user name and
 * password (an identity with a saved password offers to clear it, and a blank password keeps it), and
 * the key it signs in with, picked from the stored [keys] (or none) in a menu open while [keyMenu] is.
 */
@Composable
fun IdentityEditorForm(
    name: MutableState<Any?>, username: MutableState<Any?>, password: MutableState<Any?>, clearPassword: MutableState<Any?>,
    hasPassword: Boolean, keys: List<*>, keyId: MutableState<Any?>, keyMenu: MutableState<Any?>,
) {
    val clearing = clearPassword.value as Boolean
    Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(name.value as String, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
        OutlinedTextField(username.value as String, { username.value = it }, Modifier.fillMaxWidth(), label = { Text("Username") },
            singleLine = true)
        OutlinedTextField(password.value as String, { password.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            enabled = !clearing,
            label = { Text(if (hasPassword) "Password (blank keeps the saved one)" else "Password") },
            visualTransformation = PasswordVisualTransformation())
        if (hasPassword) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(clearing, { clearPassword.value = it })
                Text("Clear the saved password")
            }
        }
        Box {
            TextButton(onClick = { keyMenu.value = true }) {
                Text("Key: " + ((keys.firstOrNull { (it as SshKey).id == keyId.value } as SshKey?)?.label ?: "none"))
            }
            DropdownMenu(keyMenu.value as Boolean, { keyMenu.value = false }) {
                DropdownMenuItem(text = { Text("No key") }, onClick = { keyId.value = null; keyMenu.value = false })
                for (key in keys) {
                    key as SshKey
                    DropdownMenuItem(text = { Text(key.label) }, onClick = { keyId.value = key.id; keyMenu.value = false })
                }
            }
        }
    }
}

/** The SSH identity editor's Save: hands name, user name, password (empty to clear it, null to keep it) and key id to [onSave]. */
@Composable
fun IdentityEditorSave(
    password: MutableState<Any?>, clearPassword: MutableState<Any?>, onSave: FourArgFunction,
    name: MutableState<Any?>, username: MutableState<Any?>, keyId: MutableState<Any?>,
) {
    TextButton(onClick = {
        val typed = password.value as String
        onSave.apply(name.value, username.value, if (clearPassword.value as Boolean) "" else typed.ifEmpty { null }, keyId.value)
    }) { Text("Save") }
}

/** A menu entry's leading icon, with no description of its own (the entry's text says it). */
@Composable
fun MenuItemIcon(icon: androidx.compose.ui.graphics.vector.ImageVector) {
    androidx.compose.material3.Icon(icon, null)
}
