/*
 * Wraps the TOTP secret DAO so secrets are encrypted through CertificateStore on save and
 * decrypted on every read, whether single, listed or observed.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TotpSecretRepository(
    private val dao: TotpSecretDao,
    private val context: Context,
) {
    /** The totp_secrets DAO, as KeyActionContinuation's delete (variant 4) reaches its database. */
    val store: TotpSecretDao get() = dao

    fun decryptEntry(value: TotpEntry): TotpEntry {
        val plain = decryptSecret(value.secret)
        // If decryption fails, the stored secret is kept as it is, so callers still get the entry.
        return value.copy(secret = plain ?: value.secret)
    }

    fun decryptSecret(value: String): String? {
        return try {
            CertificateStore.decrypt(context, value)
        } catch (e: Exception) {
            Log.w("TotpSecretRepository", "TOTP secret decrypt failed: ${e.message}")
            null
        }
    }

    suspend fun getAllSecrets(): List<TotpEntry> =
        dao.getAll().map { decryptEntry(it) }

    suspend fun findSecret(id: String): TotpEntry? =
        dao.findById(id)?.let { decryptEntry(it) }

    /**
     * Returns null both when no row has this id and when decrypting fails.
     */
    suspend fun findSecretValue(id: String): String? =
        dao.findById(id)?.let { decryptSecret(it.secret) }

    fun observeSecrets(): Flow<List<TotpEntry>> =
        dao.observeAll().map { it.map { item -> decryptEntry(item) } }

    suspend fun saveSecret(value: TotpEntry) {
        val stored = value.copy(secret = CertificateStore.encrypt(context, value.secret))
        dao.insert(stored)
    }
}
