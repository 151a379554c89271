package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The composables NetworkUtils.ProxyConfigSection's form (AppScreenLambda kind 0) reaches under
 * names the first commit builds nowhere: the profile menu (MenuContentLambda kind 16), the command
 * field (MathUtils.textField) and the field's and buttons' contents (MailScreensKt).
 */
@OptIn(ExperimentalMaterial3Api::class)
object ProxyConfigForm {
    /**
     * The profile menu's content: the selected profile's label in a read-only field that opens the
     * menu, and a row per profile; choosing one selects it and closes the menu.
     */
    @JvmStatic
    @Composable
    fun profileMenu(scope: ExposedDropdownMenuBoxScope, selected: MutableState<Any?>, expanded: MutableState<Any?>, profiles: List<*>) {
        with(scope) {
            val open = expanded.value as Boolean
            OutlinedTextField(
                value = (selected.value as ConnectionProfile?)?.label ?: "",
                onValueChange = {},
                readOnly = true,
                label = { Text(stringResource(R.string.connection_profile_label)) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(open) },
                modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            )
            ExposedDropdownMenu(expanded = open, onDismissRequest = { expanded.value = false }) {
                for (item in profiles) {
                    val profile = item as ConnectionProfile
                    DropdownMenuItem(
                        text = { Text(profile.label) },
                        onClick = {
                            selected.value = profile
                            expanded.value = false
                        },
                    )
                }
            }
        }
    }

    /** material3's OutlinedTextField over an EditableText with a label, a placeholder and a trailing icon (each may be null). */
    @JvmStatic
    @Composable
    fun commandField(value: EditableText, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, label: Any?, trailingIcon: Any?, placeholder: Any?) {
        OutlinedTextField(
            value = value.value,
            onValueChange = { onValueChange.invoke(EditableText(it)) },
            modifier = modifier ?: Modifier,
            label = label?.let { { slot(it) } },
            placeholder = placeholder?.let { { slot(it) } },
            trailingIcon = trailingIcon?.let { { slot(it) } },
        )
    }

    @Composable
    private fun slot(content: Any) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
    }

    @JvmField
    val fieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.tasker_command)) }

    @JvmField
    val fieldPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.tasker_command_hint)) }

    @JvmField
    val cancelContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }

    @JvmField
    val confirmContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}
