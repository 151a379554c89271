package unnamed

/** One listed credential of a vault section (no secret material, only what the list shows). */
data class SecretEntry(
    val id: String,
    val category: SecretSection,
    val kind: SecretType,
    val label: String,
    val keyType: String,
    val publicKeyOpenSsh: String?,
    val fingerprintSha256: String?,
    val createdAt: Long,
    val protectionLevels: Set<KeyProtectionLevel>,
)

/** The vault's sections, in CredentialExporter's order. */
enum class SecretSection { SSH_KEYS, PROFILE_CREDENTIALS, TOTP_SECRETS, AGE_IDENTITIES }

/** What kind of credential an entry is. */
enum class SecretType { SSH_PRIVATE, SSH_FIDO_SK, PROFILE_PASSWORD, TOTP_SECRET, AGE_IDENTITY }
