package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The composables RemoteAccessSetupContent calls that no file of the first commit holds: the Linux
 * VM setup card's port rows (a title and a button) and command blocks (the command in a monospace
 * block and a copy button), the credential fields' text field with its error, the list row of mode
 * 2, the text prompt of mode 0, and the button labels.
 */
object RemoteAccessParts {
    @JvmStatic
    @Composable
    fun label(res: Int) {
        Text(stringResource(res))
    }

    private fun rowLabel(res: Int): @Composable RowScope.() -> Unit = { Text(stringResource(res)) }

    /** The desktop entry's button label (RemoteAccessSetupContent mode 1). */
    @JvmField
    val INSTALL_LABEL: ComposableLambda = composableLambdaInstance(-1480182864, false, rowLabel(R.string.desktop_entry_install))

    @JvmStatic
    @Composable
    fun actionRow(title: String, label: String, onClick: ValueProducer) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f))
            TextButton(onClick = { onClick.produce() }) { Text(label) }
        }
    }

    @JvmStatic
    @Composable
    fun actionCode(code: String, context: Context) {
        Row(
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(code, Modifier.weight(1f), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
            IconButton(onClick = {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("command", code))
            }) {
                Icon(ExtraKeysIcons.placeholder("ContentCopy"), stringResource(R.string.vm_setup_copy))
            }
        }
    }

    @JvmStatic
    @Composable
    fun errorField(value: String, onValueChange: ResultCallback3, label: String, modifier: Modifier, isError: Boolean, error: String?) {
        OutlinedTextField(
            value, { onValueChange.invoke(it) }, modifier, label = { Text(label) }, isError = isError,
            supportingText = error?.let { { Text(it) } }, singleLine = true,
        )
    }

    @JvmStatic
    @Composable
    fun listRow(
        title: String, onCheckedChange: ResultCallback3, onClick: ValueProducer, checked: Boolean, first: ValueProducer,
        second: ValueProducer, third: ValueProducer,
    ) {
        Row(Modifier.fillMaxWidth().clickable { onClick.produce() }.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Switch(checked, { onCheckedChange.invoke(it) })
            Text(title, Modifier.weight(1f).padding(horizontal = 8.dp))
            IconButton(onClick = { first.produce() }) { Icon(ExtraKeysIcons.placeholder("KeyboardArrowUp"), stringResource(R.string.group_move_up)) }
            IconButton(onClick = { second.produce() }) { Icon(ExtraKeysIcons.placeholder("KeyboardArrowDown"), stringResource(R.string.group_move_down)) }
            IconButton(onClick = { third.produce() }) { Icon(deleteIcon(), stringResource(R.string.group_delete)) }
        }
    }

    @JvmStatic
    @Composable
    fun promptDialog(
        title: String, message: String, initial: String, confirmLabel: String, masked: Boolean, onConfirm: ResultCallback3,
        onDismiss: ValueProducer,
    ) {
        var text by remember(initial) { mutableStateOf(initial) }
        AlertDialog(
            onDismissRequest = { onDismiss.produce() },
            title = { Text(title) },
            text = {
                OutlinedTextField(
                    text, { text = it }, label = { Text(message) }, singleLine = true,
                    visualTransformation = if (masked) PasswordVisualTransformation() else VisualTransformation.None,
                )
            },
            confirmButton = { TextButton(onClick = { onConfirm.invoke(text) }) { Text(confirmLabel) } },
            dismissButton = { TextButton(onClick = { onDismiss.produce() }) { Text(stringResource(R.string.connection_row_cancel)) } },
        )
    }
}

/** The Linux VM setup card's buttons' labels (RemoteAccessSetupContent mode 3). */
object SetupButtonContents {
    private fun rowLabel(res: Int): @Composable RowScope.() -> Unit = { Text(stringResource(res)) }

    @JvmField
    val clipboardContent: ComposableLambda = composableLambdaInstance(296223887, false, rowLabel(R.string.vm_setup_copy_command))

    @JvmField
    val launchContent: ComposableLambda = composableLambdaInstance(296223888, false, rowLabel(R.string.vm_setup_open_script))

    @JvmField
    val guideLaunchContent: ComposableLambda = composableLambdaInstance(296223889, false, rowLabel(R.string.vm_setup_open_terminal))
}

/**
 * The toolbar's six button icons (RemoteAccessSetupContent mode 5); no file holds their paths:
 * plain placeholders.
 */
object ToolbarIcons {
    private fun icon(name: String): @Composable () -> Unit = { Icon(ExtraKeysIcons.placeholder(name), contentDescription = null) }

    @JvmField val firstIcon: ComposableLambda = composableLambdaInstance(-952283466, false, icon("ToolbarFirst"))
    @JvmField val secondIcon: ComposableLambda = composableLambdaInstance(-952283467, false, icon("ToolbarSecond"))
    @JvmField val thirdIcon: ComposableLambda = composableLambdaInstance(-952283468, false, icon("ToolbarThird"))
    @JvmField val fourthIcon: ComposableLambda = composableLambdaInstance(-952283469, false, icon("ToolbarFourth"))
    @JvmField val fifthIcon: ComposableLambda = composableLambdaInstance(-952283470, false, icon("ToolbarFifth"))
    @JvmField val sixthIcon: ComposableLambda = composableLambdaInstance(-952283471, false, icon("ToolbarSixth"))
}

/** A PRoot desktop's setup that is ready (RemoteAccessSetupContent mode 1 shows the entry's button then). */
class DesktopReadyState : TextState()
