package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The message draft form's parts (SettingsScreenContent3 variant 1) that Java cannot draw through
 * Compose's own names: the sender dropdown over the mail accounts (MailSession), the To field's
 * Cc/Bcc button, the field's supporting error text, an attachment's remove button, the field labels.
 */
object MailDraftParts {
    /** The sender: the account whose profile id is [selected]; a tap opens the accounts, a choice goes to [onSelect]. */
    @JvmStatic
    @Composable
    fun fromDropdown(selected: String?, accounts: List<*>, onSelect: (Any?) -> Any?) {
        val sessions = accounts.filterIsInstance<MailSession>()
        val open = remember { mutableStateOf(false) }
        Box {
            OutlinedButton({ open.value = true }, Modifier.fillMaxWidth()) {
                Text("From: " + (sessions.firstOrNull { it.profileId == selected }?.label ?: selected.orEmpty()))
            }
            DropdownMenu(open.value, { open.value = false }) {
                for (session in sessions) {
                    DropdownMenuItem({ Text(session.label) }, { onSelect(session.profileId); open.value = false })
                }
            }
        }
    }

    /** The To field's trailing button: shows or hides the Cc and Bcc fields. */
    @JvmStatic
    @Composable
    fun ccToggle(onClick: () -> Any?) {
        IconButton({ onClick() }) { Icon(MailScreens.icon("ExpandMore"), "Cc and Bcc") }
    }

    /** The To field's supporting text: the failed send's error, if any. */
    @JvmStatic
    @Composable
    fun sendError(text: String?) {
        if (text != null) Text(text)
    }

    /** An icon button running [onClick] around [content] (an attachment's remove button). */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun iconButton(onClick: () -> Any?, content: Any) {
        IconButton({ onClick() }) { (content as @Composable () -> Unit)() }
    }

    /** The remove button's icon. */
    @JvmField
    val removeAttachmentIcon: @Composable () -> Unit = { Icon(MailScreens.icon("Close"), "Remove attachment") }

    /** An attachment row's leading icon (a plain placeholder). */
    @JvmStatic
    fun attachmentIcon(): ImageVector = MailScreens.icon("AttachFile")
}
