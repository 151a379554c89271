package unnamed

object FilePathUtils {
    /**
     * The execute column of a mode string: [special] (setuid, setgid, sticky) shows as [letter],
     * upper case when the execute bit is off; otherwise 'x' or '-'.
     */
    @JvmStatic
    fun permissionChar(letter: Char, special: Boolean, executable: Boolean): Char = when {
        special && executable -> letter
        special -> letter.uppercaseChar()
        executable -> 'x'
        else -> '-'
    }

    /** The play icon, as the settings screen's media row shows it (TerminalUtils'). */
    @JvmStatic fun getPlayArrowIcon(): androidx.compose.ui.graphics.vector.ImageVector = TerminalUtils.getPlayArrowIcon()
}
