package unnamed

import android.content.Context

/**
 * The vault's age-identity section, over the age_identities table.
 */
class TotpStore(
    private val identities: AppDependencies,
    private val context: Context,
) : CredentialSection {

    override suspend fun list(): List<SecretEntry> =
        identities.listIdentities().map { a ->
            SecretEntry(
                a.uuid, SecretSection.AGE_IDENTITIES, SecretType.AGE_IDENTITY, a.name,
                "age-X25519", a.publicKey, null, a.id,
                if (CertificateStore.isHardwareBacked(a.privateKeyEncrypted)) {
                    setOf(KeyProtectionLevel.HARDWARE_BACKED)
                } else {
                    emptySet()
                },
            )
        }
}
