package unnamed

class DuplicateSuspendLambda(private val owner: ConnectionsViewModel, private val key: String, private val mode: Byte) {

    suspend fun invokeSuspend(): Any? {
        when (mode.toInt()) {
            0 -> owner.requests.submit(ConnectionRequest(0, 0, StringFormatter.newId(), key, null, false))
            1 -> owner.connectionActions.executor.execute(key)
            2 -> {
                // If no saved entry has this id, nothing is saved and Unit is returned.
                val target = owner.savedConnections.state.value.firstOrNull { it.id == key } ?: return Unit
                // Same entry under a fresh id, with " (copy)" appended to its label
                val duplicate = target.copy(
                    id = StringFormatter.newId(),
                    label = "${target.label} (copy)",
                    lastUsed = null
                )
                owner.connectionStore.save(duplicate)
            }
            else -> return owner.sessionManager.open(key)
        }
        // Modes 0 to 2 return Unit, and any other mode value, negatives included, returns the
        // result of sessionManager.open.
        return Unit
    }
}
