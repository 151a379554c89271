package sh.haven.app

import android.app.AlertDialog
import android.content.Intent
import android.text.InputType
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.AppSettingsStore

/** What the pull-backup shortcut sends to the main window when no backup password is set. */
const val ACTION_SHOW_BACKUP_PASSWORD_DIALOG = "sh.haven.app.ACTION_SHOW_BACKUP_PASSWORD_DIALOG"

/**
 * The backup password dialog, shown when [intent] asks for it: the password entered is stored as
 * the backup password the backup workers seal and open backups with; an empty one is not stored.
 */
fun showBackupPasswordDialogFor(intent: Intent?, activity: ComponentActivity, settings: AppSettingsStore): AlertDialog? {
    if (intent?.action != ACTION_SHOW_BACKUP_PASSWORD_DIALOG) return null
    val field = EditText(activity)
    field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    field.hint = "Password"
    return AlertDialog.Builder(activity)
        .setTitle("Backup password")
        .setView(field)
        .setPositiveButton("Save") { _, _ ->
            val password = field.text.toString()
            if (password.isNotEmpty()) activity.lifecycleScope.launch { settings.setBackupPassword(password) }
        }
        .setNegativeButton("Cancel", null)
        .show()
}
