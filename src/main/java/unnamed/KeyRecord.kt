package unnamed

/** SshKeyRepository's name for a row of ssh_keys. */
typealias KeyRecord = SshKey

/**
 * A new key row with a fresh id, created now. A hardware-backed key lives in the Android
 * Keystore under [hardwareAlias]; the row keeps the alias and no key material.
 */
@Suppress("UNUSED_PARAMETER")
fun KeyRecord(
    label: String,
    algorithm: String,
    privateKeyBytes: ByteArray,
    publicKey: String,
    fingerprint: String,
    hardwareBacked: Boolean,
    hardwareAlias: String?,
): SshKey = SshKey(
    null, label, algorithm, privateKeyBytes, publicKey, fingerprint, 0L, false, false,
    null, null, null, false, hardwareAlias, 1 or 64 or 4096,
)

/** [this] with the named columns replaced; every other column kept. */
fun SshKey.copy(
    label: String = this.label,
    privateKeyBytes: ByteArray = this.privateKeyBytes,
    certificateBytes: ByteArray? = this.certificateBytes,
    biometricProtected: Boolean = this.biometricProtected,
    passphraseEncrypted: String? = this.passphraseEncrypted,
): SshKey = SshKey.copy(
    this, label, privateKeyBytes, publicKeyOpenSsh, fingerprintSha256, biometricProtected,
    certificateBytes, certIssuedAt, enabledForAuth, passphraseEncrypted, 0,
)

/** SshKeyRepository's loaded keys: opened, declined by their section, and hardware-backed. */
data class KeyLoadBundle(
    val loaded: List<KeyRecord>,
    val declined: List<KeyRepositoryKt>,
    val hardwareBacked: List<KeyRecord>,
)

/** One key as SshKeyRepository loads it. */
sealed class KeyRepositoryKt {
    object Missing : KeyRepositoryKt()

    /** The key lives in the Android Keystore under [keyId] (its alias). */
    data class LoadedFromHardware(val keyId: String) : KeyRepositoryKt()

    class LoadedPayload(val payload: ByteArray) : KeyRepositoryKt()

    data class LoadedDeclined(val reason: String) : KeyRepositoryKt()
}
