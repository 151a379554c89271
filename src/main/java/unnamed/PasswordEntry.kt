package unnamed

/**
 * One listed credential of a vault section (no secret material, only what the list shows).
 * Also named SecretEntry; Java callers read id, label and the protection levels (as entries).
 */
data class PasswordEntry(
    @JvmField val id: String,
    val category: SecretSection,
    val kind: SecretType,
    @JvmField val label: String,
    val keyType: String,
    val publicKeyOpenSsh: String?,
    val fingerprintSha256: String?,
    val createdAt: Long,
    val protectionLevels: Set<KeyProtectionLevel>,
) {
    @JvmField val entries: Set<KeyProtectionLevel> = protectionLevels

    /* The letters the keys screen (KeyScreensKt) reads these by, in the constructor's order. */
    @JvmField val d: String = label
    @JvmField val e: String = keyType
    @JvmField val i: Set<KeyProtectionLevel> = protectionLevels
}

typealias SecretEntry = PasswordEntry

/** The vault's sections, in CredentialExporter's order. */
enum class SecretSection { SSH_KEYS, PROFILE_CREDENTIALS, TOTP_SECRETS, AGE_IDENTITIES }

typealias EntryCategory = SecretSection
typealias PasswordCategory = SecretSection

/** What kind of credential an entry is. */
enum class SecretType { SSH_PRIVATE, SSH_FIDO_SK, PROFILE_PASSWORD, TOTP_SECRET, AGE_IDENTITY }

typealias KeyKind = SecretType

/** CredentialExporter's names for the profile-credential and age-identity sections. */
typealias ProfileCredentialStore = MailAccountRepository
typealias AgeIdentityStore = TotpStore

/** SshKeyRepository's name for the section asked of the registry. */
typealias ProviderKind = SecretSection
