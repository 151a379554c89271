package unnamed

/**
 * One section of the credential vault (SSH keys, profile passwords, TOTP secrets, age identities)
 * as CredentialExporter reads it. The code names each member twice (list/listKeys, fetch/fetchKey,
 * delete/removeKey); a section overrides one name of each pair and the other hands on to it.
 * RequestHandler2 is this type under the decompiled member names.
 */
interface CredentialSection {
    suspend fun list(): Any? = listKeys()
    suspend fun listKeys(): Any? = list()
    suspend fun fetch(id: String): Any? = fetchKey(id)
    suspend fun fetchKey(id: String): Any? = fetch(id)
    suspend fun delete(id: String): Boolean = removeKey(id)
    suspend fun removeKey(id: String): Boolean = delete(id)

    /** The section's entries, for CredentialExporter.exportAll. */
    suspend fun loadCredentials(): List<Any> = (list() as Iterable<*>).filterNotNull()
}
