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
 * key buttons. A built-in key sends its bytes through the toolbar state's onSendBytes (ExtraKeys' own
 * sequences: ESC, Tab/Back-Tab, CR, ESC [ H / F / 5~ / 6~ for Home, End, PgUp, PgDn; the arrows in the
 * same normal-mode form, ESC [ A-D),
 * Paste runs the state's paste action, the keyboard key shows or hides the soft keyboard, and a
 * custom key sends its value (escapes resolved; a one-character value takes Ctrl/Alt as sendChar does,
 * "PASTE" pastes). Anchors and the keys whose actions live in the toolbar's ItemKey draw nothing here.
 */
@Composable
fun extraKeysBarContent(bar: BarContentLambda, holder: CompositionLocalsHolder) {
    Column(bar.modifier) {
        @Suppress("UNCHECKED_CAST")
        (bar.extraContent as (@Composable () -> Unit)?)?.invoke()
        for (row in bar.layout.rows) {
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                for (entry in row as List<*>) {
                    key(entry) { barKey(entry, bar, holder) }
                }
            }
        }
    }
}

@Composable
private fun barKey(entry: Any?, bar: BarContentLambda, holder: CompositionLocalsHolder) {
    if (entry is ComposeContent) {
        ExtraKeys.LabelKeyButton(entry.label, action { sendCustom(entry, bar, holder) }, currentComposer, 0)
        return
    }
    val item = (entry as? KeyItemEntry)?.key ?: return
    val bytes = keyBytes(item, bar.shiftActive)
    when {
        bytes != null -> ExtraKeys.TextKeyButton(item.label, action { holder.onSendBytes.invoke(bytes) }, currentComposer, 0)
        item == KeyItem.PASTE -> ExtraKeys.TextKeyButton(item.label, action { holder.onPaste.invoke(null) }, currentComposer, 0)
        item == KeyItem.KEYBOARD -> ExtraKeys.TextKeyButton(item.label, action {
            val input = bar.input
            when {
                bar.onToggleKeyboard != null -> bar.onToggleKeyboard.invoke()
                input == null -> Unit
                bar.imeVisible -> input.hide()
                else -> input.show()
            }
        }, currentComposer, 0)
        item.character != null -> ExtraKeys.TextKeyButton(item.label, action {
            ExtraKeys.sendChar(item.character!!, bar.ctrlActive, bar.altActive, holder.onSendBytes)
        }, currentComposer, 0)
    }
}

private fun sendCustom(entry: ComposeContent, bar: BarContentLambda, holder: CompositionLocalsHolder) {
    if (entry.value == "PASTE") {
        holder.onPaste.invoke(null)
        return
    }
    val text = ExtraKeys.unescape(entry.value)
    if (text.length == 1) {
        ExtraKeys.sendChar(text[0], bar.ctrlActive, bar.altActive, holder.onSendBytes)
    } else {
        holder.onSendBytes.invoke(text.toByteArray(TextCharsets.DEFAULT))
    }
}

/** The bytes a built-in key sends, or null for the keys that send none of their own. */
private fun keyBytes(item: KeyItem, shift: Boolean): ByteArray? {
    val sequence = when (item) {
        KeyItem.ESC -> return ExtraKeys.ESCAPE_KEY
        KeyItem.TAB -> return if (shift) ExtraKeys.BACK_TAB_KEY else ExtraKeys.TAB_KEY
        KeyItem.ENTER -> return ExtraKeys.ENTER_KEY
        KeyItem.ARROW_UP -> "\u001b[A"
        KeyItem.ARROW_DOWN -> "\u001b[B"
        KeyItem.ARROW_RIGHT -> "\u001b[C"
        KeyItem.ARROW_LEFT -> "\u001b[D"
        KeyItem.HOME -> "\u001b[H"
        KeyItem.END -> "\u001b[F"
        KeyItem.PGUP -> "\u001b[5~"
        KeyItem.PGDN -> "\u001b[6~"
        else -> return null
    }
    return sequence.toByteArray(TextCharsets.DEFAULT)
}

private fun action(body: () -> Unit): ValueProducer = object : ValueProducer {
    override fun invoke(): Any? {
        body()
        return Unit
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
