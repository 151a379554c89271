/*
 * Serves the TOTP secret section through `RequestHandler2`, reading records from `secretRepo`.
 * Lookups that find nothing answer with `false` or `TotpNotFound` rather than throwing. `delete`
 * and `list` run DAO callbacks through `CommonUtils.runInTransaction` on the repository's
 * database.
 */
package unnamed

import android.content.Context
import android.util.Log
import unnamed.room.CommonUtils

class TotpSecretRepository2(
    private val secretRepo: SecretRepositoryStore,
    private val context: Context,
) : RequestHandler2 {
    /**
     * Returns false without touching the database when `find` gives null. Otherwise it returns
     * true once the transaction call comes back.
     */
    override suspend fun delete(id: String): Boolean =
        secretRepo.find(id)?.let {
            val query = DaoQueryCallback(id, 25)
            CommonUtils.runInTransaction(query, secretRepo.database, false, true)
            true
        } ?: false

    override suspend fun fetch(id: String): Any {
        val record = secretRepo.find(id) ?: return TotpNotFound
        return try {
            val secret = record.encryptedSecret
            val store = CertificateStore
            // Only hardware-backed secrets are decrypted, and the decrypted value is not kept. Any
            // exception is logged with the id and becomes a `TotpFailure` with a fixed message.
            if (store.isHardwareBacked(secret)) store.decrypt(context, secret)
            TotpSuccess()
        } catch (e: Exception) {
            Log.w("TotpSecretSection", "fetch failed for " + id + ": " + e.message)
            TotpFailure("Decryption failed")
        }
    }

    override suspend fun list(): java.io.Serializable {
        val records = CommonUtils.runInTransaction(
            DaoListCallback(4), this.secretRepo.database, true, false
        ) as Iterable<TotpSecretRecord>
        // Presizes to the record count when `records` is a `Collection`, and starts at 10
        // otherwise.
        val list = ArrayList<SecretEntry>(if (records is Collection<*>) records.size else 10)
        for (record in records) {
            val flags = LinkedHashSet<SecretFlag>()
            // `HARDWARE_BACKED` is the only flag this method sets, so other entries carry an empty
            // set. The type text is the algorithm after "TOTP-", e.g. `SHA1` gives "TOTP-SHA1".
            if (CertificateStore.isHardwareBacked(record.encryptedSecret)) flags.add(SecretFlag.HARDWARE_BACKED)
            list.add(
                SecretEntry(
                    record.id,
                    SecretSection.TOTP_SECRETS,
                    SecretType.TOTP_SECRET,
                    record.label,
                    "TOTP-" + record.algorithm,
                    null,
                    null,
                    record.createdAt,
                    flags,
                )
            )
        }
        return list
    }
}
