package unnamed

/** A fresh key pair of [existing]'s kind (a renewed step-CA certificate is issued for new key material). */
fun performKeyGeneration(existing: KeyRecord): GeneratedKey {
    val kind = existing.keyType.lowercase()
    val type = when {
        "ecdsa" in kind -> KeyType.ECDSA_384
        "rsa" in kind -> KeyType.RSA_4096
        else -> KeyType.ED25519
    }
    return SharedHelpers2.generateKeyPair(type, existing.label)
}

/** [this] with new key material, certificate and signing time; id, label and CA kept. */
fun SshKey.copy(
    privateKeyBytes: ByteArray,
    publicKeyOpenSsh: String,
    fingerprintSha256: String,
    certificateBytes: ByteArray?,
    lastSignedAtMs: Long,
): SshKey = SshKey.copy(
    this, label, privateKeyBytes, publicKeyOpenSsh, fingerprintSha256, biometricProtected,
    certificateBytes, lastSignedAtMs, enabledForAuth, passphraseEncrypted, 0,
)

/** When the certificate stops being valid, in milliseconds; one valid "forever" never ends. */
val OpenSshCertificate.notAfter: Long
    get() = if (validBefore < 0 || validBefore > Long.MAX_VALUE / 1000) Long.MAX_VALUE else validBefore * 1000
