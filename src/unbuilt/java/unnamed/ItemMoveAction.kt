/*
 * Applies one ordering or flag change chosen by operation. For 0 it swaps a key with its neighbour
 * and saves the new id order, for 1 it asks the crypto store to move the item, and for any other
 * value it passes moveUp to setHardwareBacked as the flag.
 */
package unnamed

class ItemMoveAction(
    private val owner: KeyManagerViewModel,
    private val itemName: String,
    private val moveUp: Boolean,
    private val operation: Byte
) {
    suspend fun execute() {
        when (operation.toInt()) {
            0 -> {
                val keys = owner.combinedState.keyEntries.value
                val currentOrder = keys.map { key -> key.id }
                val currentIndex = currentOrder.indexOf(itemName)
                val reorderedIds = currentOrder.toMutableList()
                if (currentIndex >= 0) {
                    val adjacentIndex = if (moveUp) currentIndex - 1 else currentIndex + 1
                    // Moving the first id up, moving the last id down, or giving a name that is
                    // not found leaves the list unchanged, so nothing is saved. With [a, b, c],
                    // moving b up gives [b, a, c].
                    if (adjacentIndex >= 0 && adjacentIndex < currentOrder.size) {
                        reorderedIds[currentIndex] = currentOrder[adjacentIndex]
                        reorderedIds[adjacentIndex] = currentOrder[currentIndex]
                    }
                }
                if (reorderedIds != currentOrder) {
                    owner.dataStore.saveKeyOrder(reorderedIds)
                }
            }
            1 -> {
                val moved = owner.connectionStore.cryptoStore.moveItem(itemName, moveUp)
                if (moved) {
                    owner.progressCounter.updateState(null, System.nanoTime())
                }
            }
            else -> owner.keyDao.setHardwareBacked(itemName, moveUp)
        }
    }
}
