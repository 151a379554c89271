package unnamed

/** The mail watcher's view of the mail sessions (DI case 114): the session manager it polls through. */
class RemoteCatalogClient(@JvmField val mailSessions: MailSessionManager)
