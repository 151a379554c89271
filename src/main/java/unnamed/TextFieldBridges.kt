package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The Kotlin side of TextFieldWidgets.textField: material3's OutlinedTextField. */
object TextFieldBridges {
    /** The field; a null modifier, style, label or trailing icon is the field's default. */
    @JvmStatic
    @Composable
    fun field(value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
              textStyle: TextStyle?, label: Any?, trailingIcon: Any?) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange.invoke(it) },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle ?: LocalTextStyle.current,
            label = label?.let { { slot(it) } },
            trailingIcon = trailingIcon?.let { { slot(it) } },
        )
    }

    @Composable
    private fun slot(content: Any) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
    }
}
