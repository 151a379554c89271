/*
 * Builds two filled 24-by-24 vector icons on first request and keeps each in a top-level variable,
 * so later calls return the same instance. It also supplies Compose dialogs for a multi-choice
 * picker and for security-key prompts. EntryRoute picks the dialog by prompt type. A PinPrompt
 * goes to PinEntryContent, which reports the typed PIN or a cancel to the prompt's request. Every
 * other prompt goes to PromptDialog, which shows a title and message and offers only Cancel
 * through onDismiss. Picked items and the typed PIN live in remembered Compose state, so they
 * start empty each time a dialog enters composition.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/*
 * Partial of the waiting CommonUtils.kt (the facade CommonUtilsKt): its Delete and
 * DriveFileRenameOutline icons, which the connection group menu's items show (SettingsLambdas), and
 * the keys screen's item picker and security-key prompt (ItemPicker, EntryRoute with its PIN and
 * touch dialogs, over main's FidoPrompt, the waiting file's KeyPrompt). The rest of the file waits in
 * src/unbuilt.
 */

var deleteVector: ImageVector? = null
/**
 * Null until renameOutlineIcon first runs; after that every call returns this stored instance.
 */
var renameOutlineVector: ImageVector? = null

/**
 * Returns the cached vector when set; otherwise builds two closed subpaths in a 24x24 viewport,
 * stores the result in deleteVector and returns it.
 */
fun deleteIcon(): ImageVector {
    deleteVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.Delete",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        // Body: from (6,19) a curve rounds the bottom-left corner to (8,21), then across to
        // (16,21), rounds up to (18,19), rises to y=7, crosses back to x=6 and drops 12 units back
        // to the start.
        moveTo(6.0f, 19.0f)
        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        horizontalLineToRelative(8.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        verticalLineTo(7.0f)
        horizontalLineTo(6.0f)
        verticalLineToRelative(12.0f)
        close()
        // Lid: a strip from x=5 to x=19 between y=4 and y=6, with a handle rising one unit to y=3
        // between x=9.5 and x=14.5.
        moveTo(19.0f, 4.0f)
        horizontalLineToRelative(-3.5f)
        lineToRelative(-1.0f, -1.0f)
        horizontalLineToRelative(-5.0f)
        lineToRelative(-1.0f, 1.0f)
        horizontalLineTo(5.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(14.0f)
        verticalLineTo(4.0f)
        close()
    }.build().also { deleteVector = it }
}

/**
 * Same cache-then-build pattern as deleteIcon, with three closed subpaths: an outer pencil
 * outline, an inner outline and a slanted bar at the lower right.
 */
fun renameOutlineIcon(): ImageVector {
    renameOutlineVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.DriveFileRenameOutline",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(18.41f, 5.8f)
        lineTo(17.2f, 4.59f)
        curveToRelative(-0.78f, -0.78f, -2.05f, -0.78f, -2.83f, 0.0f)
        lineToRelative(-2.68f, 2.68f)
        lineTo(3.0f, 15.96f)
        verticalLineTo(20.0f)
        horizontalLineToRelative(4.04f)
        lineToRelative(8.74f, -8.74f)
        lineToRelative(2.63f, -2.63f)
        curveToRelative(0.79f, -0.78f, 0.79f, -2.05f, 0.0f, -2.83f)
        close()
        moveTo(6.21f, 18.0f)
        horizontalLineTo(5.0f)
        verticalLineToRelative(-1.21f)
        lineToRelative(8.66f, -8.66f)
        lineToRelative(1.21f, 1.21f)
        lineTo(6.21f, 18.0f)
        close()
        // Bar: from (11,20) diagonally to (15,16), right to x=21, down to y=20 and back to x=11.
        moveTo(11.0f, 20.0f)
        lineToRelative(4.0f, -4.0f)
        horizontalLineToRelative(6.0f)
        verticalLineToRelative(4.0f)
        horizontalLineTo(11.0f)
        close()
    }.build().also { renameOutlineVector = it }
}

/**
 * The dialog closes only when the caller stops composing it, so OK, Cancel and outside taps just
 * invoke the callbacks.
 */
@Composable
fun ItemPicker(
    items: List<Any?>,
    onItemSelected: (Set<Any?>) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Membership uses equals, so equal entries in items share one checkbox state: checking one
    // checks them all, and toSet collapses them into one result entry.
    val selected = remember { mutableStateOf(emptySet<Any?>()) }

    // OK filters items rather than returning the set directly, so the reported items come in list
    // order.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onItemSelected(items.filter { it in selected.value }.toSet()) }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = "Select")
        },
        text = {
            Column {
                // Each row's label is the item's toString, so a null item shows as "null".
                items.forEach { item ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A check adds the item to a new set and an uncheck removes it; the state
                        // is replaced, not mutated, so the change triggers recomposition.
                        Checkbox(
                            checked = item in selected.value,
                            onCheckedChange = { checked ->
                                selected.value = if (checked) selected.value + item else selected.value - item
                            }
                        )
                        Text(text = item.toString())
                    }
                }
            }
        },
    )
}

/** The security key's question: a PIN asked gets the PIN dialog, the others a dialog telling what to do. */
@Composable
fun EntryRoute(prompt: FidoPrompt, onDismiss: () -> Unit) {
    // PromptDialog throws for PinPrompt, so PIN prompts must keep going to PinEntryContent first.
    when (prompt) {
        is PinPrompt -> PinEntryContent(prompt)
        else -> PromptDialog(prompt, onDismiss)
    }
}

/**
 * OK, enabled once at least one character is typed, passes the PIN to prompt.request.submit.
 * Cancel and outside dismissal call prompt.request.cancel. Nothing here clears the field or closes
 * the dialog after a submit.
 */
@Composable
fun PinEntryContent(prompt: PinPrompt) {
    val pin = remember { mutableStateOf("") }
    val retries = prompt.retries
    // A null retry count hides the line; for example, 3 gives "3 PIN attempts left".
    val retriesText = if (retries == null) null else "$retries PIN attempts left"
    val canSubmit = pin.value.length > 0

    AlertDialog(
        onDismissRequest = { prompt.request.cancel() },
        confirmButton = {
            TextButton(onClick = { prompt.request.submit(pin.value) }, enabled = canSubmit) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { prompt.request.cancel() }) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = "Enter PIN")
        },
        text = {
            Column {
                if (retriesText != null) {
                    Text(text = retriesText)
                }
                // PasswordVisualTransformation only masks what is drawn; pin.value still holds the
                // plain text that submit receives.
                OutlinedTextField(
                    value = pin.value,
                    onValueChange = { pin.value = it },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                )
            }
        },
    )
}

/**
 * Chooses a title and message pair by prompt type and shows a dialog whose only button is Cancel,
 * wired to onDismiss.
 */
@Composable
fun PromptDialog(
    prompt: FidoPrompt,
    onDismiss: () -> Unit
) {
    // A null or blank keyLabel gives no suffix; a label "A" gives " (A)", so the touch message
    // reads "Touch your security key (A)".
    val suffix = prompt.keyLabel()?.takeUnless { it.isBlank() }?.let { " ($it)" } ?: ""
    val (title, message) = when (prompt) {
        is InsertKeyPrompt -> "Security key" to "Insert or tap your security key$suffix"
        is TouchKeyPrompt -> when (prompt.mode.ordinal) {
            0 -> "Touch security key" to "Touch your security key$suffix"
            1 -> "Tap security key" to "Hold your security key to the phone$suffix"
            else -> throw NoWhenBranchMatchedException()
        }
        is WrongKeyPrompt -> "Wrong security key" to "Present ${prompt.keyLabel() ?: "the correct key"}"
        else -> throw IllegalStateException("PinEntryContent handles this prompt")
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) },
    )
}
