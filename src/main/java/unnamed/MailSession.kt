package unnamed

/** One mail session: the profile it signed in for, its engine, its status and the last error. */
data class MailSession(
    @JvmField val sessionId: String,
    @JvmField val profileId: String,
    @JvmField val label: String,
    @JvmField val engine: EngineKey,
    @JvmField val status: SessionStatus,
    @JvmField val error: String?,
) {
    companion object {
        @JvmStatic
        fun copyWithStatus(session: MailSession, status: SessionStatus, error: String?): MailSession =
            session.copy(status = status, error = error)
    }
}

/** The mail engines a session can run on. */
enum class EngineKey { PROTON, IMAP }

/**
 * A mail engine: signs a session in with its parameters and lists the session's folders.
 */
interface MailEngine {
    suspend fun login(sessionId: String, params: LoginParams)

    suspend fun listFolders(sessionId: String): List<MailFolder>
}

/** What an engine signs in with (for IMAP, the account's MailSettings). */
interface LoginParams

/** The server refused the account's sign-in. */
class MailAuthException(message: String) : Exception(message)
