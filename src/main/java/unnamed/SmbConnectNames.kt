package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The names the SMB profile connect (SmbTunnelConnectCoroutine, ConnectionsViewModel.connectSmb)
 * gives the connections view model's parts: its connect marker, status message and SSH sessions;
 * the SMB sessions [ConnectionsViewModel.smbSessions] (start binding 67) as [sessionIds] and
 * [openSmbConnection]; the SSH tunnel host's prompt and connect, as the GLKVM connect has them.
 */

internal val ConnectionsViewModel._connectingId: MutableStateFlow<String?> get() = connecting
internal val ConnectionsViewModel._statusMessage: MutableStateFlow<String?> get() = errorMessage
internal val ConnectionsViewModel._connectedProfileId: MutableStateFlow<String?> get() = connectedProfileId
internal val ConnectionsViewModel._pendingTunnelTarget: MutableStateFlow<ConnectionProfile?> get() = pendingTunnelTarget
internal val ConnectionsViewModel._pendingTunnelProfile: MutableStateFlow<ConnectionProfile?> get() = tunnelHostPrompt

/** The SMB sessions, where a connect adds its entry ([create]). */
val ConnectionsViewModel.sessionIds: ConnectionManager get() = smbSessions

/** The socket factory of a profile's proxy, for a connect that goes without an SSH tunnel. */
val ConnectionsViewModel.socketFactoryProvider get() = ProfileSocksProxy

/** The SMB profile's SSH forward flag. */
val ConnectionProfile.sshTunnelEnabled: Boolean get() = smbSshForward

/** A copy that keeps [smbPassword] as the profile's SMB password. */
fun ConnectionProfile.copy(smbPassword: String): ConnectionProfile =
    ConnectionProfile.copy(this, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null, null,
        null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null,
        null, null, false, null, false, 0, false, null, null, false, false, false, null, null, false, null,
        null, null, null, null, false, null, 0, null, null, smbPassword, false, null, null, null, 0, null,
        null, null, null, null, false, null, null, null, null, null, 0, 0, false, null, null, null,
        null, null, null, null, null, false, null, false, null, false, null, null, null, null, false, null,
        null, null, null, null, null, false, null, false, null, null, null, null, null, false, 0, false,
        false, false, null, 0, null, false, null, false, null, null, null, 0,
        -1, 0x4000000.inv(), -1, -1)

/** Adds [profileId]'s SMB connection (CONNECTING) under [label]; its entry id. */
fun ConnectionManager.create(profileId: String, label: String?): String = addConnection(profileId, label ?: profileId)

/**
 * Opens the SMB entry [sessionId] on [share] at [host]:[port] (through [tunnelPort] on the
 * loopback when [tunnel] forwards it) and marks it CONNECTED; a failure marks it ERROR and is thrown.
 */
internal fun ConnectionsViewModel.openSmbConnection(
    sessionId: String, host: String, port: Int, share: String?, username: String?, password: String?, domain: String?,
    tunnel: Any?, tunnelPort: Int?, socketFactory: javax.net.SocketFactory?,
): KeyStoreEntry = smbSessions.connect(sessionId, host, port, username, password, share ?: "", domain, tunnel, tunnelPort, socketFactory)

/** The SSH tunnel host [hostId] when connecting it would ask for credentials first; else null. */
suspend fun ConnectionsViewModel.resolvePendingTunnelProfile(hostId: String): ConnectionProfile? = findHostNeedingCredentials(hostId)

/**
 * Connects the SSH tunnel host [hostId] of [forProfileId] (with [password], "" for its own); the
 * id of its session in [ConnectionsViewModel.sessionRepository] and its client.
 */
suspend fun ConnectionsViewModel.connectSshTunnelHost(hostId: String, password: String, forProfileId: String): Pair<String, SshClient> {
    val client = connectSshHost(hostId, password, forProfileId).second
    val key = sessionRepository.sessions.value.entries.first { it.value.session === client }.key
    return key to client
}

/**
 * The SSH tunnel host [hostId] of [profile] failed to connect: the error is shown and the host's
 * credentials are asked for, [profile]'s connect waiting on them.
 */
suspend fun ConnectionsViewModel.handleTunnelHostFailure(e: Exception, profile: ConnectionProfile, hostId: String) {
    setConnectionState(hostId, ConnectionState.FAILED)
    errorMessage.value = "SSH tunnel failed: " + (e.message ?: e.javaClass.simpleName)
    val host = profileRepository.findProfile(hostId) ?: return
    pendingTunnelTarget.value = profile
    tunnelHostPrompt.value = host
}

/**
 * What runs before a direct connect to [profile]: its port knock, when it has a knock sequence
 * (the outcome added to [log]); else null.
 */
fun ConnectionsViewModel.preConnectAction(profile: ConnectionProfile, log: ConcurrentLinkedQueue<String>?): (suspend () -> Unit)? {
    val sequence = profile.knockSequence
    if (sequence == null || sequence.isBlank()) return null
    val plan = KnockSpecs.parse(sequence, profile.knockProtocol).getOrNull() ?: return null
    return {
        val result = SuspendLauncher().knock(profile.host, plan)
        log?.add("[knock] ${plan.describe()} -> " + (result.error?.let { "failed: ${it.message}" } ?: "ok in ${result.elapsedMs}ms"))
    }
}

/** "host:port" as the connect's log lines show it. */
internal fun ConnectionsViewModel.formatHostPort(host: String?, port: Int): String = EgressFormat.formatHostPort(host, port)

/** The record's SSH client. */
val SessionRecord.sshSession: SshClient get() = session

/** An SSH session whose local forwards a connect opens and stops. */
typealias ForwardingSshSession = SshSession

/** Forwards a loopback port to [host]:[port]; the port. */
fun SshSession.startLocalForward(host: String, port: Int): Int = addLocalForward("127.0.0.1", 0, host, port)

/** Stops the loopback forward on [localPort]. */
fun SshSession.stopLocalForward(localPort: Int) = closeLocalForward("127.0.0.1", localPort)

/** Ends [profileId]'s sessions in this registry. */
fun SessionRepository.closeSession(profileId: String) {
    for (record in sessions.value.values.filter { it.profileId == profileId }) {
        SessionRepository.closeSession(this as LiveClientRegistry, record.id)
    }
}
