package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The settings field surface's (SettingsScreenContent2 kind 1) icons and number picker, which no
 * file of the first commit holds: the reset and last buttons' icon slots, the keyboard button's two
 * icons (StateContentLambda kind 28) and the picker row. The icons have no path data in any file:
 * plain placeholders.
 */
object UiSupport {
    @JvmStatic fun keyboardIcon(): ImageVector = ExtraKeysIcons.placeholder("Keyboard")

    @JvmStatic fun keyboardHideIcon(): ImageVector = ExtraKeysIcons.placeholder("KeyboardHide")

    @JvmField
    val RESET_ICON_CONTENT: ComposableLambda = composableLambdaInstance(1136049170, false, icon("ZoomOutMap"))

    @JvmField
    val ACTION_ICON_CONTENT: ComposableLambda = composableLambdaInstance(1136049171, false, icon("Check"))

    private fun icon(name: String): @Composable () -> Unit = { Icon(ExtraKeysIcons.placeholder(name), contentDescription = null) }
}

/**
 * The picker row of the settings field surface: a check box ([checked], [onToggle]) and a stepper
 * over [value] between [min] and [max] whose buttons hand [onSelect] the next number; the buttons
 * are [buttonSize] dp, their icons [iconSize] dp.
 */
object PickerRow {
    @JvmStatic
    @Composable
    fun picker(
        value: Int, min: Int, max: Int, checked: Boolean, onToggle: (Boolean) -> Unit, onSelect: (Int) -> Unit,
        buttonSize: Int, iconSize: Int,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, onToggle)
            IconButton(onClick = { if (value > min) onSelect(value - 1) }, Modifier.size(buttonSize.dp), enabled = value > min) {
                Icon(ExtraKeysIcons.placeholder("Remove"), stringResource(R.string.picker_decrease), Modifier.size(iconSize.dp))
            }
            Text(value.toString())
            IconButton(onClick = { if (value < max) onSelect(value + 1) }, Modifier.size(buttonSize.dp), enabled = value < max) {
                Icon(ExtraKeysIcons.placeholder("Add"), stringResource(R.string.picker_increase), Modifier.size(iconSize.dp))
            }
        }
    }
}

/**
 * The connection form's serial port settings (ConnectionFormKt.serialPortSettings; SettingsScreenContent2
 * kind 0 restarts it), which no file holds: the title, the given content, then one field a value
 * with its change callback, in the order they are passed.
 */
object SerialPortForm {
    @JvmStatic
    @Composable
    fun render(
        title: String, device: String, path: String, program: String, args: String, timeout: String,
        content: @Composable () -> Unit, onDeviceChange: (String) -> Unit, onPathChange: (String) -> Unit,
        onProgramChange: (String) -> Unit, onArgsChange: (String) -> Unit, onTimeoutChange: (String) -> Unit,
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(title)
            content()
            field(device, onDeviceChange, R.string.serial_device)
            field(path, onPathChange, R.string.serial_path)
            field(program, onProgramChange, R.string.serial_program)
            field(args, onArgsChange, R.string.serial_arguments)
            field(timeout, onTimeoutChange, R.string.serial_timeout)
        }
    }

    @Composable
    private fun field(value: String, onChange: (String) -> Unit, label: Int) {
        OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) }, singleLine = true)
    }
}
