package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The clipboard icon of the security section's clipboard row; no file holds its path: a placeholder. */
object ClipboardIcons {
    @JvmStatic fun getClipboardIcon(): ImageVector = ExtraKeysIcons.placeholder("Filled.ContentPaste")
}

/** The warning icon of the security section's keystore rows (Filled.Warning, SettingsIcons'). */
object WarningIcons {
    @JvmStatic fun getWarningIcon(): ImageVector = SettingsIcons.warning()
}
