package unnamed

import android.content.Context

/**
 * The vault's profile-credential section: each connection profile that stores a password.
 */
class MailAccountRepository(
    private val profileDao: ConnectionProfileDao,
    private val context: Context,
) : CredentialSection {

    override suspend fun list(): List<SecretEntry> =
        profileDao.getAllProfiles().filter { p ->
            listOf(
                p.sshPassword, p.vncPassword, p.rdpPassword, p.spicePassword, p.glkvmPassword,
                p.smbPassword, p.proxyPassword, p.emailPassword, p.emailMailboxPassword,
            ).any { it != null }
        }.map { p ->
            SecretEntry(
                p.id, SecretSection.PROFILE_CREDENTIALS, SecretType.PROFILE_PASSWORD, p.label,
                p.connectionType, null, null, p.lastConnected ?: 0L, emptySet(),
            )
        }
}
