/*
 * Saves and loads string values under a page number and key, running each database step as a
 * transaction on the repository's store.
 */
package unnamed

import unnamed.room.CommonUtils

open class CertPinStore(private val repository: IdentityRepository) {
    suspend fun savePage(i: Int, key: String, value: String) {
        // This is a separate isolated write transaction, finished before the new record is built
        // and written in a second one.
        CommonUtils.runInTransaction(SshDatabaseOperation(key, i, 5), config = repository.store, readOnly = false, isolated = true)
        val record = KnownCertRecord(i, 0L, System.currentTimeMillis(), key, value)
        CommonUtils.runInTransaction(ApiRequestFactory(repository, record, 23), config = repository.store, readOnly = false, isolated = true)
    }
    suspend fun loadPage(i: Int, key: String): String? {
        // The transaction is read-only and not isolated, and a null result gives null through the
        // safe call below.
        val record = CommonUtils.runInTransaction(SshDatabaseOperation(key, i, 6), config = repository.store, readOnly = true, isolated = false) as KnownCertRecord?
        return record?.value
    }
}
