/*
 * Stores SSH identities with their passwords encrypted through CertificateStore, and returns them
 * with the passwords decrypted. It also picks the identity a connection profile should use and
 * rewrites the profile with it. listIdentities decrypts on the way out, while saveIdentity and
 * addIdentity encrypt before inserting. findIdentityFor settles the profile's own identityId first
 * and otherwise goes through the profile's group, found via secretSource.findGroup. applyIdentity
 * builds on findIdentityFor, and retargetIdentity only delegates to applyIdentity.
 */
package unnamed

import android.content.Context
import android.util.Log

class SshIdentityRepository(
    private val store: SshIdentityDao,
    private val secretSource: Context2,
    private val context: Context,
) {
    /** The ssh_identities DAO, as KeyManagerViewModel observes it. */
    val dao: SshIdentityDao get() = store

    /**
     * A password that fails to decrypt becomes null for that identity alone and is logged with the
     * identity's name, so one bad entry does not fail the whole list.
     */
    suspend fun listIdentities(): List<SshIdentity> =
        store.listIdentities().map { identity ->
            val plainPassword = identity.password?.let { encrypted ->
                try { CertificateStore.decrypt(context, encrypted) } catch (e: Exception) {

                    Log.w("SshIdentityRepository", "identity '${identity.name}' password decrypt failed: ${e.message}")
                    null
                }
            }
            SshIdentity.withPassword(identity, plainPassword)
        }

    suspend fun saveIdentity(identity: SshIdentity) {
        // An empty password is stored as null rather than as an encrypted empty string.
        val encrypted = identity.password?.takeIf { it.isNotEmpty() }
            ?.let { CertificateStore.encrypt(context, it) }
        val identityForStorage = SshIdentity.withPassword(identity, encrypted)
        store.insert(identityForStorage)
    }

    suspend fun addIdentity(
        id: String?,
        name: String,
        username: String,
        password: String?,
        publicKeyFp: String?,
    ) {
        val existing = id?.let { store.findById(it) }

        // A null password keeps the existing row's ciphertext (null if there is no row), an empty
        // string clears it, and any other value is encrypted anew. For example, renaming an
        // identity with password null leaves its stored password untouched.
        val encrypted = when (password) {
            null -> existing?.password
            "" -> null
            else -> CertificateStore.encrypt(context, password)
        }

        // The id comes from the existing row first, then from the given id, then from a freshly
        // generated one, and createdAt is carried over from the existing row. An update therefore
        // replaces the row in place.
        val identity = SshIdentity(
            existing?.id ?: id ?: StringFormatter.newId(),
            name,
            username,
            encrypted,
            publicKeyFp,
            existing?.createdAt ?: System.currentTimeMillis(),
        )

        store.insert(identity)
    }

    suspend fun findIdentityFor(profile: ConnectionProfile): SshIdentity? {

        // identityId takes priority over the group lookup. "__none__" means no identity, with
        // no fallback to the group.
        if (profile.identityId != null) {

            if (profile.identityId == "__none__") return null
            return store.findById(profile.identityId)
        }

        // The profile's groupId names its group, and the group's identityId is the key for the
        // lookup.
        val groupId = profile.groupId ?: return null
        // A missing groupId, an unknown group or a group with no identityId each yield null.
        val group = secretSource.findGroup(groupId) ?: return null
        val identityKey = group.identityId ?: return null
        return store.findById(identityKey)
    }

    suspend fun applyIdentity(profile: ConnectionProfile): ConnectionProfile {
        val identity = findIdentityFor(profile) ?: return profile
        val username = identity.username
        val keyId = identity.keyId
        val plainPassword = if (identity.password != null) {
            try { CertificateStore.decrypt(context, identity.password) } catch (e: Exception) { Log.w("SshIdentityRepository", "identity '${identity.name}' password decrypt failed: ${e.message}"); null }
        } else null


        val currentMethods = AuthMethodResolver.INSTANCE.parse(profile.authMethods)
        // The auth method list becomes "" when it is empty or has no password or
        // keyboard-interactive entry. Otherwise every KeyIdentifier is pointed at the identity's
        // keyId, and one is put first if none exists. For example, [password] with keyId "k"
        // becomes [key k, password], joined by newlines.
        val finalAuthMethods = if (currentMethods.isEmpty()) {
            ""
        } else {
            val hasInteractive = currentMethods.any { it is PasswordAuthMethod || it is KeyboardInteractiveAuth }
            if (!hasInteractive) {
                ""
            } else {
                val updated = currentMethods.map { m -> if (m is KeyIdentifier && keyId != null) KeyIdentifier(keyId) else m }.toMutableList()
                if (keyId != null && updated.none { it is KeyIdentifier }) {
                    updated.add(0, KeyIdentifier(keyId))
                }
                updated.joinToString("\n") { (it as ValueHolder2).describe() }
            }
        }
        // The decrypted identity password wins, with the profile's own password as fallback. The
        // credential type is KEY exactly when the identity has a keyId.
        return profile.copyWith(
            sshPassword = plainPassword ?: profile.sshPassword,
            username = username,
            credentialType = if (keyId != null) CredentialType.KEY else CredentialType.PASSWORD,
            keyId = keyId,
            authMethods = finalAuthMethods,
        )
    }

    /** [profile] as the headless exec signs in with it: its identity's user and credential applied ([applyIdentity]). */
    suspend fun retargetIdentity(profile: ConnectionProfile): ConnectionProfile = applyIdentity(profile)
}
