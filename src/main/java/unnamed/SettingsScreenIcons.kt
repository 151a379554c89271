package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The settings screen's row icons under the holder names its lambdas call (SettingsScreenLambda,
 * SettingsScreenContent3): the ones a file draws are handed on, the others have their path data in
 * no file and are plain placeholders under the icon's name.
 */
object SettingsScreenIcons {
    @JvmStatic fun named(name: String): ImageVector = ExtraKeysIcons.placeholder(name)

    @JvmStatic fun folderOpen(): ImageVector = SftpToolbarIcons.folderOpen

    @JvmStatic fun search(): ImageVector = ConnectionListIcons.search
}

/** The person icon (Filled.Person), as the settings screen's account row shows it (SettingsScreenLambda kind 0). */
object PersonIcons {
    @JvmStatic fun getPersonIcon(): ImageVector = UiUtils.getPersonIcon()
}

/** The lock icon (Filled.Lock), as the settings screen's privacy row shows it (SettingsScreenLambda kind 27). */
object SecurityIcons {
    @JvmStatic fun getLockIcon(): ImageVector = KeyScreenIcons.lock()
}
