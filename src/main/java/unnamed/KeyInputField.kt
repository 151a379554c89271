package unnamed

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The desktop screen's key input field (MaterialUiKt.AnimatedPanelContent's content): an empty text
 * field under the hardware-key handler that the soft keyboard types into. Each typed character goes to
 * the screen's typed-character callback ([onKeyDown]), latched modifiers end after it, and the field is emptied
 * again; the keyboard's action key runs [onAction].
 */
object KeyInputField {
    @JvmStatic
    @Composable
    fun render(
        modifiersLatched: MutableState<Any?>,
        onAction: MutableState<Any?>,
        onKeyDown: MutableState<Any?>,
        onKeyUp: MutableState<Any?>,
        releaseModifiers: MutableState<Any?>,
        modifier: Modifier,
        textState: MutableState<Any?>,
    ) {
        BasicTextField(
            value = (textState.value as EditableText).value,
            onValueChange = { next ->
                if (next.text.isNotEmpty()) {
                    next.text.forEach { ch ->
                        @Suppress("UNCHECKED_CAST")
                        (onKeyDown.value as (Any?) -> Any?)(ch)
                    }
                    if (modifiersLatched.value == true) (releaseModifiers.value as ValueProducer).produce()
                }
                textState.value = EditableText(TextFieldValue(""))
            },
            modifier = modifier,
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { (onAction.value as ValueProducer).produce() }),
        )
    }
}
