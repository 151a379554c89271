package unnamed

import java.util.Locale

/**
 * The SFTP toolbar's sort menu's choices (ConnectionSettingsContent kind 2's MenuOption: the
 * selected one read from the view model's sortOrderState, each row of Forms.showOptionsMenu one
 * entry). Folders stay before files in every order.
 */
enum class MenuOption(@JvmField val label: String, private val order: Comparator<SftpEntry>) {
    NAME_ASC("Name (A-Z)", compareBy { it.name.lowercase(Locale.ROOT) }),
    NAME_DESC("Name (Z-A)", compareByDescending { it.name.lowercase(Locale.ROOT) }),
    SIZE_ASC("Size (smallest first)", compareBy<SftpEntry> { it.size }.thenBy { it.name.lowercase(Locale.ROOT) }),
    SIZE_DESC("Size (largest first)", compareByDescending<SftpEntry> { it.size }.thenBy { it.name.lowercase(Locale.ROOT) }),
    DATE_ASC("Modified (oldest first)", compareBy<SftpEntry> { it.modifiedTime }.thenBy { it.name.lowercase(Locale.ROOT) }),
    DATE_DESC("Modified (newest first)", compareByDescending<SftpEntry> { it.modifiedTime }.thenBy { it.name.lowercase(Locale.ROOT) });

    /** [list] in this order, folders first. */
    fun sort(list: List<SftpEntry>): List<SftpEntry> = list.sortedWith(compareBy<SftpEntry> { !it.isDirectory }.then(order))
}
