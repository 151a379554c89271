package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation

/**
 * The host authentication form's (HostAuthScreenContent) library composables, whose JVM names Java
 * cannot call: its single-line text field, its password field and its progress bar (material3's
 * OutlinedTextField and LinearProgressIndicator), with the raw ints of the keyboard options that the
 * form's KeyboardOptions carries (foundation's own numbering: capitalization -1 unset, 0 none,
 * 1 characters, 2 words, 3 sentences; keyboard type 0 unset, 1 text ... 9 decimal; IME action -1 unset,
 * 0 none, 1 default, 2 go, 3 search, 4 send, 5 previous, 6 next, 7 done).
 */
object HostAuthFields {
    private fun capitalization(value: Int) = when (value) {
        0 -> KeyboardCapitalization.None
        1 -> KeyboardCapitalization.Characters
        2 -> KeyboardCapitalization.Words
        3 -> KeyboardCapitalization.Sentences
        else -> KeyboardCapitalization.Unspecified
    }

    private fun keyboardType(value: Int) = when (value) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    }

    @JvmStatic
    fun imeAction(value: Int) = when (value) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    }

    /** foundation's KeyboardOptions for the form's copy of it. */
    @JvmStatic
    fun keyboardOptions(options: KeyboardOptions?): androidx.compose.foundation.text.KeyboardOptions =
        if (options == null) androidx.compose.foundation.text.KeyboardOptions.Default
        else androidx.compose.foundation.text.KeyboardOptions(
            capitalization = capitalization(options.capitalization),
            autoCorrectEnabled = options.autoCorrectEnabled,
            keyboardType = keyboardType(options.keyboardType),
            imeAction = imeAction(options.imeAction),
            platformImeOptions = options.platformImeOptions,
        )

    /**
     * The same OutlinedTextField with its placeholder, leading and trailing icon slots and keyboard
     * actions too (the connection list's quick-connect and filter fields).
     */
    @JvmStatic
    @Composable
    fun slotField(value: String, onValueChange: (String) -> Any?, modifier: Modifier?, label: (@Composable () -> Unit)?,
                  placeholder: (@Composable () -> Unit)?, leadingIcon: (@Composable () -> Unit)?,
                  trailingIcon: (@Composable () -> Unit)?, options: KeyboardOptions?, actions: KeyboardActions?,
                  singleLine: Boolean) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions(options),
            keyboardActions = actions ?: KeyboardActions.Default,
            singleLine = singleLine,
        )
    }

    /** A single-line OutlinedTextField with a label slot and keyboard options. */
    @JvmStatic
    @Composable
    fun textField(value: String, onValueChange: (String) -> Any?, modifier: Modifier?, label: (@Composable () -> Unit)?,
                  options: KeyboardOptions?, singleLine: Boolean) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            label = label,
            keyboardOptions = keyboardOptions(options),
            singleLine = singleLine,
        )
    }

    /**
     * A password OutlinedTextField: the label text, the characters hidden, the password keyboard
     * with the given IME action, whose key runs [onAction].
     */
    @JvmStatic
    @Composable
    fun passwordField(value: String, onValueChange: (String) -> Any?, label: String?, modifier: Modifier?, imeAction: Int,
                      onAction: (() -> Any?)?) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            label = label?.let { text -> { Text(text) } },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction(imeAction)),
            keyboardActions = KeyboardActions { onAction?.invoke() },
        )
    }

    /** The indeterminate LinearProgressIndicator in the given colour (packed Long). */
    @JvmStatic
    @Composable
    fun progress(modifier: Modifier?, color: Long) {
        LinearProgressIndicator(modifier = modifier ?: Modifier, color = Color(color.toULong()))
    }

    /** A label slot showing [text]. */
    @JvmStatic
    fun label(text: String): @Composable () -> Unit = { Text(text) }
}
