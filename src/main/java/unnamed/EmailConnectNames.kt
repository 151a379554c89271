package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The names the email connect and the mosh reconnect ([ConnectionsCoroutine]) use for the view model's members. */

/** The mail sessions a mail profile signs in to. */
val ConnectionsViewModel.sessions: MailSessionManager get() = mailSessions

/** The connection log, as the flow logs the outcome. */
val ConnectionsViewModel.connectionLog: ConnectionLogRepository get() = logRepository

/** The failure the screen shows. */
val ConnectionsViewModel.errors: MutableStateFlow<String?> get() = errorMessage

/** A state's new value, as the flow sets the profile whose mail opens ([ConnectionsViewModel.activeProfile]). */
fun MutableStateFlow<String?>.set(value: String?) {
    this.value = value
}

/**
 * The IMAP engine's sign-in for [profile]: its IMAP server and port, its SMTP server (the IMAP
 * server when it names none) and port, [username] and [password]; mail goes out from [username].
 * The profile's Implicit TLS decides how the IMAP connection is made.
 */
fun ConnectionsViewModel.startImap(profile: ConnectionProfile, username: String, password: String): LoginParams {
    val server = profile.emailServer?.trim() ?: ""
    return MailSettings(server, profile.emailPort, profile.emailSmtpServer?.trim()?.ifBlank { null } ?: server,
        profile.emailSmtpPort, username, password, null, username, profile.emailTls)
}

/** The Proton engine's sign-in for [profile]: [username] and [password] alone. */
fun ConnectionsViewModel.startProton(profile: ConnectionProfile, username: String, password: String): LoginParams =
    MailSettings("", 0, "", 0, username, password, null, username)

/** A mosh session that died connects again, as a tap on its profile connects it. */
suspend fun ConnectionsViewModel.reconnectMosh(profile: ConnectionProfile) {
    ConnectMoshCoroutine(this, profile, null, null, false, null, null).run()
}

/** What the mosh reconnect does next: its attempt number, how long it waits first, whether it tries at all. */
class ReconnectDecision(@JvmField val attempt: Int, @JvmField val delayMillis: Long, @JvmField val retry: Boolean)

/** A profile's mosh reconnects: how many were made and when the last one was. */
class ReconnectRecord(@JvmField val attempts: Int, @JvmField val lastTime: Long)
