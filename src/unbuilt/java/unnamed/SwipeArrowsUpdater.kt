/*
 * Mode 0 appends a SWIPE_ARROWS key to the last row of the stored desktop key layout unless one is
 * already present in any row; any other mode clears cloud storage and reloads default preferences.
 */
package unnamed

import kotlinx.coroutines.flow.first

class SwipeArrowsUpdater(
    private val mode: Byte,
    private val host: SettingsViewModel
) {
    suspend fun run() {
        when (mode) {
            0.toByte() -> updateSwipeArrows()
            else -> clearAndLoadDefaults()
        }
    }

    private suspend fun updateSwipeArrows() {
        val config = host.preferences.desktopValueK3.first()
        if (config.items.flatten().any { it is KeyItemEntry && it.keyItem == KeyItem.SWIPE_ARROWS }) return

        // With no rows yet, start from a single empty row.
        val rows = if (config.items.isEmpty()) listOf(emptyList<KeyItemEntry>()) else config.items
        val newItems = ArrayList(rows)
        // Replaces the last row with a copy extended by the new entry; the other rows are left as
        // they were.
        newItems[newItems.size - 1] = newItems.last() + KeyItemEntry(KeyItem.SWIPE_ARROWS)
        host.preferences.persistAllowedClientsV1(ConfigHolder2(newItems))
    }

    private suspend fun clearAndLoadDefaults() {
        host.cloudStorage.clearAll()
        host.preferences.loadDefaultsE()
    }
}
