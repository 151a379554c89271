package unnamed

import android.content.Context
import android.util.Log
import java.security.KeyStore
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class SshKeyRepository(
    val dao: SshKeyDao,
    val context: Context,
    val registry: ProviderRegistry,
    val keyStoreHandle: KeyStoreHandle,
) {

    /**
     * Live list of stored [KeyRecord]s, observed on the `ssh_keys` table.
     *
     * Use [loadKey] to populate the bytes for a single key when an auth/sign
     * operation needs real material.
     */
    fun observeKeys(): Flow<List<KeyRecord>> =
        dao.observeAllMetadata()

    /** Load one key with private bytes decrypted, or [KeyRepositoryKt.Missing] if unavailable. */
    suspend fun loadKey(id: String): KeyRepositoryKt {
        val rec = dao.getKeyRecordById(id) ?: return KeyRepositoryKt.Missing
        // Hardware-backed rows have no key material to fetch — the key lives
        // in the Android Keystore under its alias.
        val alias = rec.hardwareAlias
        if (alias != null) {
            // keyId here is the Keystore alias, not the row id.
            return KeyRepositoryKt.LoadedFromHardware(keyId = alias)
        }
        // Every outcome except Found and Declined collapses to Missing, and only Failed is logged.
        return when (val result = registry.fetch(ProviderKind.SSH_KEYS, id)) {
            is LoadResult.Found ->
                KeyRepositoryKt.LoadedPayload(payload = result.payload)
            is LoadResult.NoProvider -> KeyRepositoryKt.Missing
            is LoadResult.NotFound -> KeyRepositoryKt.Missing
            is LoadResult.Declined -> KeyRepositoryKt.LoadedDeclined(reason = result.reason)
            is LoadResult.Failed -> {
                Log.w("SshKeyRepository", "fetch for key $id failed: ${result.reason}")
                KeyRepositoryKt.Missing
            }
            else -> KeyRepositoryKt.Missing
        }
    }

    /** All keys whose private bytes could be decrypted. */
    suspend fun listKeys(): List<KeyRecord> =
        getAllDecrypted().loaded

    /** One-shot getAll with decrypted private key bytes — tries each through
     *  the registry; entries that yield no payload are left out of
     *  [KeyLoadBundle.loaded].
     *
     *  Hardware-backed entries (rows that carry a non-null `hardware_alias`)
     *  skip the material-fetch step entirely and are returned under
     *  [KeyLoadBundle.hardwareBacked].
     *
     *  Declined entries are split out under [KeyLoadBundle.declined] so the
     *  UI can surface a "hardware key declined" hint instead of silently
     *  hiding keys.
     */
    suspend fun getAllDecrypted(): KeyLoadBundle {
        val loaded = mutableListOf<KeyRecord>()
        val declined = mutableListOf<KeyRepositoryKt>()
        val hardware = mutableListOf<KeyRecord>()
        for (rec in dao.getAllKeyRecords()) {
            if (rec.hardwareAlias != null) {
                hardware.add(rec)
                continue
            }
            // Rows that come back Failed, NoProvider or NotFound end up in none of the three
            // lists.
            when (val result = registry.fetch(ProviderKind.SSH_KEYS, rec.id)) {
                is LoadResult.Found -> loaded.add(
                    rec.copy(privateKeyBytes = result.payload),
                )
                is LoadResult.Declined -> {
                    Log.w("SshKeyRepository", "getAllDecrypted: ${rec.id} declined")
                    // Only the reason is kept, not rec.id, so callers cannot tell which key
                    // declined.
                    declined.add(KeyRepositoryKt.LoadedDeclined(reason = result.reason))
                }
                is LoadResult.Failed ->
                    Log.w("SshKeyRepository", "getAllDecrypted: fetch for ${rec.id} failed (${result.reason})")
                is LoadResult.NoProvider -> Unit
                is LoadResult.NotFound -> Unit
            }
        }
        return KeyLoadBundle(
            loaded = loaded,
            declined = declined,
            hardwareBacked = hardware,
        )
    }

    suspend fun getPublicKey(id: String): ByteArray? =
        dao.getKeyRecordById(id)?.certificateBytes

    suspend fun getDecryptedKey(id: String): ByteArray? {
        val loaded = loadKey(id)
        // Hardware-backed and declined keys yield null, the same as missing ones.
        return if (loaded is KeyRepositoryKt.LoadedPayload) loaded.payload else null
    }

    suspend fun getPassphrase(id: String): String? {
        val rec = dao.getKeyRecordById(id)
        // Null when the row is missing or has no stored passphrase.
        return rec?.passphraseEncrypted?.let { CertificateStore.decrypt(context, it) }
    }

    suspend fun deleteKey(id: String) {
        val rec = dao.getKeyRecordById(id)
        val alias = rec?.hardwareAlias
        if (alias != null) {
            // The Keystore entry is removed before the row, so if deleteEntry throws, the row
            // stays. Rows without an alias only lose the row, and an unknown id still reaches the
            // DAO delete.
            val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            ks.deleteEntry(alias)
        }
        dao.deleteKeyRecordById(id)
    }

    /** Update a key record's human-friendly label. */
    suspend fun renameKey(id: String, label: String) {
        // An unknown id makes this a silent no-op, as in the other update methods.
        val rec = dao.getKeyRecordById(id) ?: return
        dao.upsert(rec.copy(label = label))
    }

    /** Re-attach a new signed certificate to an existing key row. */
    suspend fun updateCertificate(id: String, certificate: ByteArray) {
        val rec = dao.getKeyRecordById(id) ?: return
        dao.upsert(rec.copy(certificateBytes = certificate))
    }

    /** Toggle the `biometric_protected` flag on a key row. */
    suspend fun setHardwareBacked(id: String, enabled: Boolean) {
        val rec = dao.getKeyRecordById(id) ?: return
        // Only biometricProtected changes; hardwareBacked and hardwareAlias keep their values.
        dao.upsert(rec.copy(biometricProtected = enabled))
    }

    /**
     * Set (or replace) the stored passphrase of a key row. Pass `null` to
     * clear the passphrase entirely.
     */
    suspend fun updatePassphrase(id: String, passphrase: String?) {
        val rec = dao.getKeyRecordById(id) ?: return
        // A null passphrase stores a null blob, which clears the old one.
        val blob = passphrase?.let { CertificateStore.encrypt(context, it) }
        dao.upsert(rec.copy(passphraseEncrypted = blob))
    }

    /**
     * Persist a [KeyRecord], encrypting its private-key bytes with
     * [ByteCipher]; empty key bytes are stored as they are.
     */
    suspend fun storeKey(rec: KeyRecord) {
        val raw = rec.privateKeyBytes
        val toPersist = rec.copy(
            privateKeyBytes = if (raw.isEmpty()) raw else ByteCipher.encrypt(context, raw),
        )
        dao.upsert(toPersist)
    }

    /**
     * Generate a brand-new ECDSA p-256 key in the [KeyStore] under a fresh
     * `haven-ssh-` alias and persist a [KeyRecord] with
     * [KeyRecord.hardwareAlias] populated. The private-key bytes never leave
     * the Keystore.
     *
     * Returns the freshly persisted [KeyRecord]. On failure the new Keystore
     * entry is removed again and the error is rethrown.
     */
    suspend fun mintHardwareKey(label: String, requireStrongBox: Boolean): KeyRecord {
        // Generate a non-colliding alias, giving up after 16 attempts.
        var alias: String
        var attempts = 0
        do {
            // The limit is checked before each draw, so at most 16 aliases are tried. This error
            // is thrown outside the try and leaves no Keystore entry to roll back.
            if (attempts >= 16) {
                error("could not mint a fresh hardware key alias after 16 attempts")
            }
            // Eight hex characters from a random UUID with its dashes stripped give 32 random
            // bits, so the alias is "haven-ssh-" plus 8 characters, 18 in total.
            alias = "haven-ssh-" + UUID.randomUUID().toString().replace("-", "").take(8)
            attempts++
            val exists = KeyStore.getInstance("AndroidKeyStore")
                .apply { load(null) }
                .containsAlias(alias)
        } while (exists)

        try {
            // Key generation runs on Dispatchers.Default rather than on the caller's dispatcher.
            val info = withContext(Dispatchers.Default) {
                keyStoreHandle.generateHardwareBackedKey(
                    alias = alias,
                    requireStrongBox = requireStrongBox,
                )
            }

            val rec = KeyRecord(
                label = label,
                algorithm = "ecdsa-sha2-nistp256",
                privateKeyBytes = ByteArray(0),
                publicKey = info.publicKeyOpenSsh,
                fingerprint = info.fingerprint,
                hardwareBacked = true,
                hardwareAlias = info.alias,
            )
            storeKey(rec)
            Log.d(
                "SshKeyRepository",
                "hardware key minted: alias=$alias strongBox=${info.strongBoxBacked}",
            )
            return rec
        } catch (e: Exception) {
            // The rollback catches Throwable so a failing delete cannot replace the original
            // exception, which is rethrown below. A delete for an alias that was never created is
            // also swallowed here.
            try {
                KeyStore.getInstance("AndroidKeyStore")
                    .apply { load(null) }
                    .deleteEntry(alias)
            } catch (ignored: Throwable) {
                /* best-effort rollback */
            }
            throw e
        }
    }
}
