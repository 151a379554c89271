package unnamed

import com.google.gson.Gson
import java.security.SecureRandom
import kotlin.coroutines.cancellation.CancellationException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

/**
 * The backup exporter (start binding 133): connection profiles, SSH keys, known hosts, TOTP secrets and
 * age identities, written as one JSON document sealed with AES-256-GCM under a key derived from the
 * backup password (PBKDF2-HMAC-SHA256), and read back into the stores. A wrong password fails the
 * GCM tag check ([javax.crypto.AEADBadTagException]) before anything is written.
 */
class TerminalController(
    private val profiles: ProfileRepository2,
    private val keyDao: KeyStore2,
    private val hostKeys: HostKeyStore,
    private val totpSecrets: TotpSecretRepository,
    private val ageIdentities: AgeIdentityRepository,
) {
    /**
     * The start graph's constructor (binding 133): it hands over every store of the first commit's
     * controller; the backup reads the five above.
     */
    internal constructor(
        profileDao: ConnectionProfileDao,
        profiles: ProfileRepository2,
        context2: Context2,
        keyDao: KeyStore2,
        sshKeys: SshKeyRepository,
        hostKeys: HostKeyStore,
        codec: ModeCodec,
        tunnelStore: TunnelConfigStore,
        identities: SshIdentityRepository,
        totpSecrets: TotpSecretRepository,
        flowSource: FlowSource,
        localizer: ItemLocalizer,
        ageIdentities: AgeIdentityRepository,
        paths: PathRepository,
        keyStores: KeyStoreRepository,
        suspendFlowHolder: SuspendFlowHolder,
        identityRepository: IdentityRepository,
        mailRules: MailRuleRepository,
    ) : this(profiles, keyDao, hostKeys, totpSecrets, ageIdentities)

    private val gson = Gson()

    /** The sealed backup of every store, under [password]. */
    suspend fun export(password: String): ByteArray {
        val document = JSONObject().put("version", 1)
            .put("profiles", toArray(profiles.loadAllProfiles().filter { !it.ephemeral }))
            .put("sshKeys", toArray(keyDao.listAll()))
            .put("knownHosts", toArray(hostKeys.getAll()))
            .put("totpSecrets", toArray(totpSecrets.getAllSecrets()))
            .put("ageIdentities", toArray(ageIdentities.exportIdentities()))
        return seal(document.toString().toByteArray(Charsets.UTF_8), password)
    }

    /** Opens [backup] with [password] and writes its items into the stores; gives how many were restored. */
    suspend fun restore(backup: ByteArray, password: String): Int = restoreItems(backup, password).count

    /**
     * Opens [backup] with [password] and writes its items into the stores; an item that fails to
     * write is left out and its error listed, the others are still written.
     */
    suspend fun restoreItems(backup: ByteArray, password: String): BackupResult {
        val document = JSONObject(String(open(backup, password), Charsets.UTF_8))
        var count = 0
        val errors = ArrayList<String>()
        suspend fun <T> each(key: String, type: Class<T>, write: suspend (T) -> Unit) {
            for (item in fromArray(document.optJSONArray(key), type)) {
                try {
                    write(item)
                    count++
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    errors.add("$key: ${e.message ?: e.javaClass.simpleName}")
                }
            }
        }
        each("profiles", ConnectionProfile::class.java) { profiles.encryptAndSave(it) }
        each("sshKeys", SshKey::class.java) { keyDao.upsert(it) }
        each("knownHosts", HostKeyEntry::class.java) { hostKeys.replace(it) }
        each("totpSecrets", TotpEntry::class.java) { totpSecrets.saveSecret(it) }
        each("ageIdentities", AgeIdentity::class.java) { ageIdentities.storeIdentity(it) }
        return BackupResult(count, errors)
    }

    private fun toArray(items: List<Any>): JSONArray = JSONArray(gson.toJson(items))

    private fun <T> fromArray(array: JSONArray?, type: Class<T>): List<T> =
        (0 until (array?.length() ?: 0)).map { gson.fromJson(array!!.getJSONObject(it).toString(), type) }

    companion object {
        private const val SALT_BYTES = 16
        private const val IV_BYTES = 12
        private const val ITERATIONS = 120_000

        /** salt, IV, then the AES-256-GCM ciphertext of [plain]. */
        @JvmStatic
        fun seal(plain: ByteArray, password: String): ByteArray {
            val random = SecureRandom()
            val salt = ByteArray(SALT_BYTES).also { random.nextBytes(it) }
            val iv = ByteArray(IV_BYTES).also { random.nextBytes(it) }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), GCMParameterSpec(128, iv))
            return salt + iv + cipher.doFinal(plain)
        }

        /** The plain bytes of a [seal]ed backup; a wrong password throws AEADBadTagException. */
        @JvmStatic
        fun open(sealed: ByteArray, password: String): ByteArray {
            require(sealed.size > SALT_BYTES + IV_BYTES) { "Not a backup" }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key(password, sealed.copyOfRange(0, SALT_BYTES)),
                GCMParameterSpec(128, sealed, SALT_BYTES, IV_BYTES))
            return cipher.doFinal(sealed, SALT_BYTES + IV_BYTES, sealed.size - SALT_BYTES - IV_BYTES)
        }

        private fun key(password: String, salt: ByteArray): SecretKeySpec {
            val spec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256)
            return SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded, "AES")
        }
    }
}
