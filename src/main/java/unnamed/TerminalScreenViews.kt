package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/** The composables the terminal screen's written names ([TerminalScreenNames.kt]) show. */
object TerminalScreenViews {
    const val CONNECT = "Connect"
    const val OK = "OK"

    /** A fixed text (a dialog's title). */
    fun label(text: String): @Composable () -> Unit = { Text(text) }

    @Composable
    fun textButton(label: String, enabled: Boolean, onClick: () -> Unit) {
        TextButton(onClick = onClick, enabled = enabled) { Text(label) }
    }

    @Composable
    fun plainText(text: String) {
        Text(text)
    }

    /** The desktop dialog's fields: the host, then the port (marked while not a port number), user, name, tunnel and password. */
    @Composable
    fun desktopFields(
        host: String, port: MutableState<Any?>, user: MutableState<Any?>, label: MutableState<Any?>, tunnel: MutableState<Any?>,
        password: MutableState<Any?>, valid: MutableState<Any?>,
    ) {
        Column {
            Text(host)
            OutlinedTextField(port.value as String, { port.value = it }, label = { Text("Port") }, isError = valid.value == false, singleLine = true)
            OutlinedTextField(user.value as String, { user.value = it }, label = { Text("User") }, singleLine = true)
            OutlinedTextField(label.value as String, { label.value = it }, label = { Text("Name") }, singleLine = true)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(tunnel.value == true, { tunnel.value = it })
                Text("Through the SSH session")
            }
            OutlinedTextField(
                password.value as String, { password.value = it }, label = { Text("Password") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
        }
    }

    /** The action dialog's text: a field, an option and the secondary action. */
    @Composable
    fun actionFields(input: MutableState<Any?>, option: MutableState<Any?>, onSecondary: () -> Unit) {
        Column {
            OutlinedTextField(input.value as String, { input.value = it }, singleLine = true)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(option.value == true, { option.value = it })
                Text("Keep the session")
            }
            TextButton(onClick = onSecondary) { Text("Close session") }
        }
    }

    @Composable
    fun exitFullscreenIcon() {
        Text("\u2715")
    }

    /** The notes panel: the tab's note, Send and Close. */
    @Composable
    fun notes(text: String, onChange: (Any?) -> Any?, onSend: () -> Unit, onClose: () -> Unit) {
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { TextButton(onClick = onSend) { Text("Send") } },
            dismissButton = { TextButton(onClick = onClose) { Text("Close") } },
            title = { Text("Notes") },
            text = { OutlinedTextField(text, { onChange(it) }, modifier = Modifier.fillMaxWidth()) },
        )
    }

    /** The attach chooser's sources. */
    @Composable
    fun sourceChooser(onDismiss: () -> Unit, onSelect: (Any?) -> Any?) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
            title = { Text("Attach") },
            text = {
                Column {
                    TextButton(onClick = { onSelect("file") }) { Text("File") }
                    TextButton(onClick = { onSelect("camera") }) { Text("Camera") }
                    TextButton(onClick = { onSelect("document") }) { Text("Document") }
                }
            },
        )
    }

    @JvmField
    val PROMPT_ICON: @Composable () -> Unit = { Text("?") }

    /**
     * The interactive prompt: the options (a tap picks one) or an answer field (its Done submits it), and the
     * buttons offered.
     */
    @Composable
    fun promptDialog(
        title: String, options: List<String>, defaultValue: String?, confirmLabel: String, onAccept: (Any?) -> Any?, onSelect: (Any?) -> Any?,
        onCancel: () -> Unit, hasPrimary: Boolean, hasSecondary: Boolean, primaryLabel: String, secondaryLabel: String,
        onEdit: (Any?) -> Any?, onSubmit: (Any?, Any?) -> Any?, hint: String?, extraLabel: String, onExtra: () -> Unit, cancelLabel: String,
        icon: ComposableLambda,
    ) {
        var answer by remember { mutableStateOf(defaultValue ?: "") }
        AlertDialog(
            onDismissRequest = onCancel,
            icon = { @Suppress("UNCHECKED_CAST") (icon as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) },
            title = { Text(title) },
            text = {
                Column {
                    for (option in options) TextButton(onClick = { onSelect(option) }) { Text(option) }
                    OutlinedTextField(
                        answer, { answer = it }, placeholder = hint?.let { { Text(it) } }, singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { onEdit(answer) }),
                    )
                    if (hasPrimary) TextButton(onClick = { onSubmit(true, answer) }) { Text(primaryLabel) }
                    if (hasSecondary) TextButton(onClick = { onSubmit(false, answer) }) { Text(secondaryLabel) }
                    TextButton(onClick = onExtra) { Text(extraLabel) }
                }
            },
            confirmButton = { TextButton(onClick = { onAccept(answer) }) { Text(confirmLabel) } },
            dismissButton = { TextButton(onClick = onCancel) { Text(cancelLabel) } },
        )
    }

    /** A message with an OK that dismisses it. */
    @Composable
    fun messageDialog(title: String, text: String, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(OK) } },
            title = { Text(title) },
            text = { Text(text) },
        )
    }

    /** A tab of the tab bar: its id, title and colour (packed; null: none). */
    class TabItem(@JvmField val id: String, @JvmField val title: String, @JvmField val color: Long?)

    /**
     * The tab bar: the tabs in a row (scrolling when there are many), the selected one marked; a tap selects a
     * tab, a long press opens its options sheet ([menuState] holds the tab's id).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun tabBar(
        tabs: List<TabItem>, selected: Int, manyTabs: Boolean, compact: Boolean, menuState: MutableState<Any?>, onSelect: (String) -> Unit,
    ) {
        val scroll = rememberScrollState()
        Row(Modifier.fillMaxWidth().let { if (manyTabs) it.horizontalScroll(scroll) else it }) {
            tabs.forEachIndexed { index, tab ->
                val current = index == selected
                Box(
                    Modifier.let { if (manyTabs) it else it.weight(1f) }
                        .background(tab.color?.let { Color(it.toULong()).copy(alpha = 0.3f) } ?: Color.Transparent)
                        .combinedClickable(onClick = { onSelect(tab.id) }, onLongClick = { menuState.value = tab.id })
                        .padding(horizontal = 12.dp, vertical = if (compact) 4.dp else 10.dp),
                ) {
                    Text(
                        tab.title, fontWeight = if (current) FontWeight.Bold else FontWeight.Normal,
                        color = if (current) MaterialTheme.colorScheme.primary else Color.Unspecified,
                    )
                }
            }
        }
    }
}
