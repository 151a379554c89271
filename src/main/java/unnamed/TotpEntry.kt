package unnamed

/**
 * One row of the totp_secrets table: a TOTP secret with its label, issuer and account, and the
 * algorithm, digits and period its codes use. TotpSecretRepository stores [secret] encrypted.
 */
data class TotpEntry(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val secret: String,
    @JvmField val issuer: String?,
    @JvmField val accountName: String?,
    @JvmField val algorithm: String,
    @JvmField val digits: Int,
    @JvmField val periodSeconds: Int,
    @JvmField val createdAt: Long,
) {
    /** The secret as stored: sealed by CertificateStore when read from the table. */
    val encryptedSecret: String get() = secret
}
