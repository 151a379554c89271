package unnamed

private class KeyedLookupCoroutine(
    private val mode: Byte,
    private val owner: ServerContext,
    private val key: String
) {
    suspend fun lookup(): String? {
        val rq = owner.sshKeyRepository.dao.loadKey(key)
        // Returns null when no key is stored under key, or its label is null.
        return rq?.label
    }
}
