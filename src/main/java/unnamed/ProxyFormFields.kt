package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The proxy section's text field (ProxySettingsContent2's host, port and user fields, through
 * TextFields.textField): material3's OutlinedTextField over a String with the arguments those
 * callers set (label, placeholder, error flag, keyboard options, single line); the rest take the
 * field's own defaults, as the callers' default masks ask.
 */
object ProxyFormFields {
    @JvmStatic
    @Composable
    fun outlinedField(value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean,
                      readOnly: Boolean, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?,
                      isError: Boolean, options: KeyboardOptions?, singleLine: Boolean) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            placeholder = placeholder,
            isError = isError,
            keyboardOptions = HostAuthFields.keyboardOptions(options),
            singleLine = singleLine,
        )
    }

    /**
     * The same field with a trailing icon and a supporting text (Java composables, or null) and a
     * least line count, as the message draft form (TextFields.outlinedTextField) hands them on.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun outlinedField(value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean,
                      readOnly: Boolean, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?,
                      trailingIcon: Any?, supportingText: Any?, isError: Boolean, options: KeyboardOptions?,
                      singleLine: Boolean, minLines: Int) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            placeholder = placeholder,
            trailingIcon = (trailingIcon as (@Composable () -> Unit)?),
            supportingText = (supportingText as (@Composable () -> Unit)?),
            isError = isError,
            keyboardOptions = HostAuthFields.keyboardOptions(options),
            singleLine = singleLine,
            minLines = if (minLines > 0) minLines else 1,
        )
    }
}
