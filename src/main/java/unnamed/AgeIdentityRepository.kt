package unnamed

import android.content.Context
import java.security.SecureRandom
import java.util.Locale
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters

// Age identities; private keys are stored encrypted.
class AgeIdentityRepository(
    private val store: AppDependencies,
    private val context: Context,
) {
    /** The age_identities DAO, as KeyManagerViewModel observes it. */
    val dao: AppDependencies get() = store

    suspend fun generateIdentity(name: String): AgeIdentity {
        // Each call uses a fresh X25519 key. Locale.ROOT keeps the uppercase secret-key string the
        // same on every device locale.
        val key = X25519PrivateKeyParameters(SecureRandom())
        val priv = key.encoded
        val pub = key.generatePublicKey().encoded
        val age = RetryWithBackoff
        val publicKey = age.encode("age", pub)
        val privateKey = age.encode("age-secret-key-", priv).uppercase(Locale.ROOT)

        val device = CertificateStore
        val identity = AgeIdentity(
            id = System.currentTimeMillis(),
            uuid = ColumnMapHelper.randomId(),
            name = name,
            publicKey = publicKey,
            privateKeyEncrypted = device.encrypt(context, privateKey),
        )
        store.insert(identity)
        return identity
    }

    suspend fun getIdentity(name: String): String? {
        // Returns null both when no row exists and when decryption fails.
        val row = store.loadIdentity(name) ?: return null
        return try {
            CertificateStore.decrypt(context, row.privateKeyEncrypted)
        } catch (e: Exception) {
            ColumnMapHelper.log("age identity decrypt failed: ", e.message, "AgeIdentityRepository")
            null
        }
    }

    /**
     * Identity rows with the private key decrypted, for sync export.
     * Rows that fail to decrypt are skipped, not exported.
     */
    suspend fun exportIdentities(): List<AgeIdentity> =
        store.listIdentities().mapNotNull { row ->
            try {
                // In exported rows, privateKeyEncrypted holds the plaintext key.
                row.copy(privateKeyEncrypted = CertificateStore.decrypt(context, row.privateKeyEncrypted))
            } catch (e: Exception) {
                StringFormat.log("age identity '", row.name, "' decrypt failed during export: ", e.message, "AgeIdentityRepository")
                null
            }
        }

    /**
     * Encrypts the private key of a plaintext identity row imported from a
     * sync bundle and stores the row.
     */
    suspend fun storeIdentity(identity: AgeIdentity) {
        // On input the field holds plaintext. It is encrypted before insert, which reverses the
        // export above.
        val encryptedRow = identity.copy(privateKeyEncrypted = CertificateStore.encrypt(context, identity.privateKeyEncrypted))
        store.insert(encryptedRow)
    }
}
