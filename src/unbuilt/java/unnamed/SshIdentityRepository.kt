package unnamed

import android.content.Context

class SshIdentityRepository(
    private val store: RepositoryScope,
    private val secretSource: GroupRepository,
    private val context: Context,
) {
    suspend fun listIdentities(): List<SshIdentity> =
        CommonUtils.runInTransaction(SshDataFunction(12), store.context, true, false).map { identity ->
            val plainPassword = identity.password?.let { encrypted ->
                try { CertificateStore.decrypt(context, encrypted) } catch (e: Exception) {

                    Strings.format("identity '", identity.name, "' password decrypt failed: ", e.message, tag = "SshIdentityRepository")
                    null
                }
            }
            identity.withPassword(plainPassword)
        }

    suspend fun saveIdentity(identity: SshIdentity) {
        // An empty password is stored as null, never encrypted.
        val encrypted = identity.password?.takeIf { it.isNotEmpty() }
            ?.let { CertificateStore.encrypt(context, it) }
        val identityForStorage = identity.withPassword(encrypted)
        CommonUtils.runInTransaction(IdentityWriteCallback(store, identityForStorage, 11), store.context, false, true)
    }

    suspend fun addIdentity(
        id: String?,
        name: String,
        username: String,
        password: String?,
        publicKeyFp: String?,
    ) {
        val existing = id?.let { CommonUtils.runInTransaction(DaoQueryCallback(it, 9), store.context, true, false) }

        // Null keeps the existing identity's stored ciphertext, "" clears it, and anything else is
        // encrypted again.
        val encrypted = when (password) {
            null -> existing?.password
            "" -> null
            else -> CertificateStore.encrypt(context, password)
        }

        // The id comes from the stored row, then the given id, then a new one. createdAt is kept
        // from the stored row so an update does not reset it.
        val identity = SshIdentity(
            id = existing?.id ?: id ?: StringFormatter.newId(),
            name = name,
            username = username,
            password = encrypted,
            keyId = publicKeyFp,
            createdAt = existing?.createdAt ?: System.currentTimeMillis(),
        )

        CommonUtils.runInTransaction(IdentityWriteCallback(store, identity, 11), store.context, false, true)
    }

    suspend fun findIdentityFor(profile: ConnectionProfile): SshIdentity? {
        val ctx = store.context

        // lastSessionName takes priority over the group lookup. "__none__" means no identity, with
        // no fallback to the group.
        if (profile.lastSessionName != null) {

            if (profile.lastSessionName == "__none__") return null
            return CommonUtils.runInTransaction(DaoQueryCallback(profile.lastSessionName, 9), ctx, true, false)
        }

        // The profile's identityId names a group, and the group's identityId is the key for the
        // lookup.
        val identityId = profile.identityId ?: return null
        val group = secretSource.findGroup(identityId) ?: return null
        val identityKey = group.identityId ?: return null
        return CommonUtils.runInTransaction(DaoQueryCallback(identityKey, 9), ctx, true, false)
    }

    suspend fun applyIdentity(profile: ConnectionProfile): ConnectionProfile {
        val identity = findIdentityFor(profile) ?: return profile
        val username = identity.username
        val keyId = identity.keyId
        val plainPassword = if (identity.password != null) {
            try { CertificateStore.decrypt(context, identity.password) } catch (e: Exception) { Strings.format("identity '", identity.name, "' password decrypt failed: ", e.message, tag = "SshIdentityRepository"); null }
        } else null


        val currentMethods = AuthMethodResolver.resolve(profile.authMethods)
        // The result is empty unless some method is password or keyboard-interactive. For example,
        // with [password] and a keyId, the result is the key line, then a newline, then the
        // password line.
        val finalAuthMethods = if (currentMethods.isEmpty()) {
            ""
        } else {
            val hasInteractive = currentMethods.any { it is PasswordAuth || it is KeyboardInteractiveAuth }
            if (!hasInteractive) {
                ""
            } else {
                val updated = currentMethods.map { m -> if (m is KeyIdentifier && keyId != null) KeyIdentifier(keyId) else m }.toMutableList()
                if (keyId != null && updated.none { it is KeyIdentifier }) {
                    updated.add(0, KeyIdentifier(keyId))
                }
                updated.joinToString("\n") { it.toStorageString() }
            }
        }
        return profile.copyWith(
            sshPassword = plainPassword ?: profile.sshPassword,
            username = username,
            credentialType = if (keyId != null) CredentialType.KEY else CredentialType.PASSWORD,
            keyId = keyId,
            authMethods = finalAuthMethods,
        )
    }
}
