package unnamed

/** Opens an SFTP session through [sessions] for the given host, user and path. */
class SftpConnectJob(
    private val sessions: SftpViewModel,
    private val host: String,
    private val user: String,
    private val path: String
) {
    /**
     * Both calls pass ProfileId.SFTP, so this job only opens SFTP profiles.
     */
    suspend fun run() = sessions.connect(ProfileId.SFTP, host, user, path)

    suspend fun open() = sessions.openConnection(ProfileId.SFTP, host, user, path)
}
