package unnamed

/** Several private keys, offered one after another when signing in. */
class KeyListCredential(val keys: List<KeyCredential>)

/** A short tag of this text (a label or host) for logs that must not show it: [HashUtil.shortHash]. */
fun String.shortHash(): String = HashUtil.shortHash(this)

/**
 * The credential [profile] signs in with when nobody can be asked (the headless exec): the profile's
 * own key; else, unless the profile ignores saved keys, every saved key enabled for sign-in; else its
 * password. Null when none applies. A named key that is missing, hardware-backed, a security key
 * ("sk-") or locked (encrypted, its passphrase not stored) gives null, with no fallback. Saved keys
 * that are hardware-backed, security keys or locked are left out of the list.
 */
suspend fun SshKeyRepository.loadCredentials(profile: ConnectionProfile): Any? {
    val keyId = profile.keyId
    if (keyId != null) {
        val rec = dao.getKeyRecordById(keyId) ?: return null
        if (rec.hardwareAlias != null) return null
        return usableKey(rec.copy(privateKeyBytes = getDecryptedKey(keyId) ?: return null))
    }
    if (!profile.ignoreSavedKeys) {
        val usable = listKeys().filter { it.enabledForAuth }.mapNotNull { usableKey(it) }
        if (usable.isNotEmpty()) return KeyListCredential(usable)
    }
    val password = profile.sshPassword
    return if (!password.isNullOrEmpty()) PasswordCredentials(password) else null
}

/**
 * [rec] (its private bytes loaded) as a credential, its key in the file form the SSH client reads
 * ([KeyCipher.decrypt]: a generated key's bytes as PEM or OpenSSH), or null for a security key or a
 * locked key or one of a type the client cannot read.
 */
private suspend fun SshKeyRepository.usableKey(rec: KeyRecord): KeyCredential? {
    if (rec.keyType.startsWith("sk-")) return null
    val passphrase = getPassphrase(rec.id)
    if (rec.isEncrypted && passphrase == null) return null
    // A key of a type the client cannot read is not offered.
    val file = runCatching { KeyCipher.decrypt(rec.keyType, rec.privateKeyBytes) }.getOrNull() ?: return null
    return KeyCredential(file.toByteArray(), (passphrase ?: "").toCharArray(), rec.publicKeyOpenSsh.toByteArray(), rec.certificateBytes)
}
