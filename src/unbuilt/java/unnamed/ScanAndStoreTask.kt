/*
 * Fetches a profile's config by label and its entries, hands both with the profile to n04.B, then
 * opens a session on that value.
 */
package unnamed

class ScanAndStoreTask(
    val repository: ConnectionsViewModel,
    val key: ConnectionProfile,
    val label: String,
    val options: AuthHandle
) {
    suspend fun scan(): Any {
        val result = repository.fetchConfig(key,label)
        val createSession = n04.B(this.key,
            result,
            repository.fetchEntries(this.key)
        )
        return this.repository.openSession(this.key,label,createSession,options ,false)
    }
}
