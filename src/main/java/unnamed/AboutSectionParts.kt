package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons of the Settings page's about and update rows (AppScreenLambda kind 2) that no file
 * holds the paths of under these names: the version row's (Filled.Info), the update rows'
 * (Filled.SystemUpdate), an offered update's (Filled.CloudDownload) and the up-to-date one's
 * (Filled.Check), each an icon the tree already draws.
 */
object AboutIcons {
    @JvmStatic fun version(): ImageVector = SheetIcons.info
    @JvmStatic fun update(): ImageVector = TerminalUtils2.getSystemUpdateIcon()
    @JvmStatic fun available(): ImageVector = SettingsIcons.cloudDownload()
    @JvmStatic fun check(): ImageVector = SelectionIcons.check
}
