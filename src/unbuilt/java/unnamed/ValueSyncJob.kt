/*
 * Selects the current value in the repository, then clears the owner's primary request for kind 0
 * or its secondary request otherwise. A null value does nothing.
 */
package unnamed

internal class ValueSyncJob(
    private val kind: Byte,
    private val valueFlow: ValueState,
    private val repository: SearchableItemManager,
    private val owner: ConnectionsViewModel,
) {

    suspend operator fun invoke() {
        val currentValue = valueFlow.value
        if (currentValue == null) {
            return
        }

        repository.select(currentValue)

        // Clear the pending request after processing
        when (kind.toInt()) {
            0 -> owner.primaryRequest.value = null
            else -> owner.secondaryRequest.value = null
        }
    }
}
