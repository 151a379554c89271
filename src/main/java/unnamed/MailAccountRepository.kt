package unnamed

import android.content.Context
import androidx.room.util.performSuspending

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

    /**
     * Forgets the passwords a profile stores (every password column set to NULL), so that it leaves
     * the section; false when no such profile is saved.
     */
    override suspend fun delete(id: String): Boolean {
        profileDao.getProfileById(id) ?: return false
        performSuspending(profileDao.database, false, true) { connection ->
            connection.prepare(
                "UPDATE connection_profiles SET sshPassword = NULL, vncPassword = NULL, rdpPassword = NULL, " +
                    "spicePassword = NULL, glkvmPassword = NULL, smbPassword = NULL, proxyPassword = NULL, " +
                    "emailPassword = NULL, emailMailboxPassword = NULL WHERE id = ?",
            ).use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
        }
        return true
    }
}
