package unnamed

/** DI case 161: the mail sessions and the connection log it is handed. */
class PairingRepository(
    @JvmField val mailSessions: MailSessionManager,
    @JvmField val connectionLog: ConnectionLogRepository,
)
