package unnamed

import com.jcraft.jsch.ChannelShell
import com.jcraft.jsch.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The live SSH clients, one session per connection profile (the SSH session manager). [connect]
 * opens a profile's client with its host key checked through [hostKeyPrompter] and records the
 * outcome in [connectionLog]; a failed connect is also reported to the user on [eventBus]. Callers
 * that run commands on a profile's connection find its client with [findSession]; a terminal writes
 * to a session's shell, attached with [enableShell], through [write]. The desktop tabs' tunnels over
 * a session ([SessionRepository.open]) close when it is disconnected or found dropped.
 */
class LiveClientRegistry private constructor(
    private val hostKeyPrompter: HostKeyPrompter,
    private val connectionLog: ConnectionLogRepository,
    val eventBus: EventBus,
    private val records: MutableStateFlow<Map<String, SessionRecord>>,
) : SessionRepository(records.asStateFlow()) {
    constructor(hostKeyPrompter: HostKeyPrompter, connectionLog: ConnectionLogRepository, eventBus: EventBus) :
        this(hostKeyPrompter, connectionLog, eventBus, MutableStateFlow(emptyMap()))

    /** What each profile was last connected with, kept until the user disconnects it. */
    private val targets = java.util.concurrent.ConcurrentHashMap<String, Target>()

    private class Target(
        val connection: ConnectionUri,
        val identities: List<KeyCredential>,
        val callbacks: SessionCallbacks?,
        val proxy: Proxy?,
    ) {
        val policy: ReconnectPolicy? get() = connection.retry
    }

    /**
     * Connects [profileId] to [connection] (through [proxy] when given) in a new session, replacing the profile's earlier one.
     * A new or changed host key is put to the user through [HostKeyPrompter.check]; a refused key
     * fails with [HostKeyRejectedException]. Failures leave the session in ERROR and are rethrown
     * after they are logged.
     */
    @JvmOverloads
    suspend fun connect(
        profileId: String,
        connection: ConnectionUri,
        availableIdentities: List<KeyCredential> = emptyList(),
        callbacks: SessionCallbacks? = null,
        proxy: Proxy? = null,
    ): SshClient {
        disconnect(profileId)
        targets[profileId] = Target(connection, availableIdentities, callbacks, proxy)
        val client = SshClient()
        val record = SessionRecord(UUID.randomUUID().toString(), profileId, ConnectionState9.CONNECTING, client, connection = connection)
        records.update { current -> current.filterValues { it.profileId != profileId } + (record.id to record) }
        val started = System.currentTimeMillis()
        try {
            client.connect(connection, proxy, availableIdentities, { hostKeyPrompter.check(it) }, callbacks)
        } catch (e: Throwable) {
            client.disconnect()
            records.update { it + (record.id to record.copy(state = ConnectionState9.ERROR)) }
            val reason = e.message ?: e.javaClass.simpleName
            connectionLog.logEvent(profileId, ConnectionStatus2.FAILED, System.currentTimeMillis() - started, reason)
            eventBus.emitError("Connection to ${connection.host} failed: $reason")
            throw e
        }
        records.update { it + (record.id to record.copy(state = ConnectionState9.CONNECTED)) }
        connectionLog.logEvent(profileId, ConnectionStatus2.CONNECTED, System.currentTimeMillis() - started)
        return client
    }

    /** The session record of id [sessionId], or null. */
    fun find(sessionId: String): SessionRecord? = records.value[sessionId]

    /**
     * The client of [profileId]'s connected session, or null. A client whose connection has
     * dropped is still returned; running a command on it throws IllegalStateException.
     */
    fun findSession(profileId: String): SshClient? =
        records.value.values.firstOrNull { it.profileId == profileId && it.state == ConnectionState9.CONNECTED }?.session

    /** Suspends until [profileId] has a connected client; returns true then. */
    suspend fun awaitConnected(profileId: String): Boolean {
        records.first { current ->
            current.values.any { it.profileId == profileId && it.state == ConnectionState9.CONNECTED && it.session.isConnected }
        }
        return true
    }

    /** Opens a shell on the connected session [sessionId] and attaches it for [write]. */
    suspend fun enableShell(sessionId: String): ChannelShell {
        val record = records.value[sessionId]?.takeIf { it.state == ConnectionState9.CONNECTED }
            ?: throw IllegalStateException("Session $sessionId is not connected")
        val shell = try {
            record.session.openShell()
        } catch (e: Exception) {
            // The connection stands; only its server refused a shell (one that offers SFTP alone).
            if (record.session.isConnected) shellRefused.add(sessionId)
            throw e
        }
        records.update { current ->
            current[sessionId]?.let { current + (sessionId to it.copy(shellChannel = shell)) } ?: current
        }
        return shell
    }

    /** Checks that [sessionId] is a connected session before a channel is opened on it; throws IllegalStateException otherwise. */
    fun prepare(sessionId: String) {
        val record = records.value[sessionId]
        check(record != null && record.state == ConnectionState9.CONNECTED && record.session.isConnected) {
            "Session $sessionId is not connected"
        }
    }

    /** Opens a channel of [type] on the connected session [sessionId]; "shell" attaches it as [enableShell] does. */
    suspend fun openChannel(sessionId: String, type: String): ChannelShell = when (type) {
        "shell" -> enableShell(sessionId)
        else -> throw IllegalArgumentException("Unsupported channel type $type")
    }

    /** The connected sessions whose server refused a shell ([enableShell]). */
    private val shellRefused = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    /**
     * Closes the session [sessionId], its shell and tunnels included, and forgets it; an unknown id does nothing.
     * A session whose server refused its shell loses only the terminal's part: while its connection stands it
     * stays its profile's connection, for the files browsed over it (a later remove closes it).
     */
    fun remove(sessionId: String) {
        if (shellRefused.remove(sessionId) && records.value[sessionId]?.let {
                it.state == ConnectionState9.CONNECTED && it.session.isConnected
            } == true) return
        var removed: SessionRecord? = null
        records.update { current ->
            removed = current[sessionId]
            current - sessionId
        }
        val record = removed ?: return
        tasks.remove(sessionId)?.cancel()
        endTunnels(record.id)
        record.shellChannel?.disconnect()
        // A client shared with another tab's session stays connected for it.
        if (records.value.values.none { it.session === record.session }) record.session.disconnect()
    }

    /** The tasks run for each session ([dispatch]), cancelled when it is removed or forgotten. */
    private val tasks = java.util.concurrent.ConcurrentHashMap<String, Job>()
    private val taskScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * What [profileId]'s session attached to the manager's session [name] has come to (a terminal
     * tab's session): connected, still connecting or reconnecting, failed, or null without one.
     */
    fun resolve(profileId: String, name: String): SessionResolution? {
        val record = records.value.values.firstOrNull { it.profileId == profileId && it.attachment == name } ?: return null
        return when (record.state) {
            ConnectionState9.CONNECTED -> ResolvedSession(record.id)
            ConnectionState9.CONNECTING, ConnectionState9.RECONNECTING -> ResolvedFailure(record.id)
            ConnectionState9.ERROR -> ResolvedError(true, "Session $name failed")
            else -> null
        }
    }

    /** [profileId]'s sessions, in no particular order. */
    fun listSessions(profileId: String): List<SessionListing> = records.value.values
        .filter { it.profileId == profileId }
        .map { record ->
            SessionListing(record.id, record.state,
                record.state == ConnectionState9.CONNECTED && !record.session.isConnected,
                record.shellChannel, tunnels.values.firstOrNull { it.host == record.id }, record.session)
        }

    /** The client of [profileId]'s connected session, to be shared by a new tab; or null. */
    fun findLiveSession(profileId: String): SshClient? = findSession(profileId)

    /** Records a new session of [profileId] titled [title] on [client], connecting; returns its id. */
    fun createSession(profileId: String, title: String?, client: SshClient): String {
        val record = SessionRecord(UUID.randomUUID().toString(), profileId, ConnectionState9.CONNECTING, client, title = title)
        records.update { it + (record.id to record) }
        return record.id
    }

    /** Marks the new session [sessionId] of [profileId], sharing a live client, connected under [manager]. */
    fun attachTunnel(manager: AuthProfile, sessionId: String, profileId: String) {
        records.update { current ->
            val record = current[sessionId]?.takeIf { it.profileId == profileId } ?: return@update current
            current + (sessionId to record.copy(state = ConnectionState9.CONNECTED, manager = manager))
        }
    }

    /** The session [sessionId] now attached to the manager's session [attachment] (renamed on the server). */
    fun reattach(sessionId: String, attachment: String) {
        records.update { current ->
            val record = current[sessionId] ?: return@update current
            current + (sessionId to record.copy(attachment = attachment))
        }
    }

    /** Forgets the session [sessionId] without closing anything (its client is closed already). */
    fun forgetSession(sessionId: String) {
        tasks.remove(sessionId)?.cancel()
        records.update { it - sessionId }
    }

    /**
     * Marks the session [sessionId], signed in over [connection], connected under [manager] and logs
     * the connection; an unknown id does nothing.
     */
    suspend fun registerSession(sessionId: String, connection: ConnectionUri, manager: AuthProfile) {
        val record = markConnected(sessionId, connection, manager) ?: return
        connectionLog.logEvent(record.profileId, ConnectionStatus2.CONNECTED, 0L, "Terminal tab to ${connection.host}")
    }

    /**
     * Marks the session [sessionId], signed in over [connection], connected under [manager]; returns
     * its record as it was, or null for an unknown id. Given the [identities] (and [callbacks], [proxy]) it signed
     * in with, they are what a [reconnect] of its profile signs in with again.
     */
    @JvmOverloads
    fun markConnected(
        sessionId: String,
        connection: ConnectionUri,
        manager: AuthProfile,
        identities: List<KeyCredential>? = null,
        callbacks: SessionCallbacks? = null,
        proxy: Proxy? = null,
    ): SessionRecord? {
        var registered: SessionRecord? = null
        records.update { current ->
            registered = current[sessionId]
            registered?.let { current + (sessionId to it.copy(state = ConnectionState9.CONNECTED, manager = manager, connection = connection)) } ?: current
        }
        val record = registered
        if (record != null && identities != null) targets[record.profileId] = Target(connection, identities, callbacks, proxy)
        return registered
    }

    // The SSH session manager's names as the Connections tab's SSH connect (ConnectSshCoroutine) calls them.

    /** The client of [profileId]'s live connection, to be shared by a new session; or null. */
    fun findClient(profileId: String): SshClient? = findLiveSession(profileId)

    /** Sets the session [sessionId]'s state. */
    fun setState(sessionId: String, state: ConnectionState9) {
        records.update { current -> current[sessionId]?.let { current + (sessionId to it.copy(state = state)) } ?: current }
    }

    /** Closes and forgets the session [sessionId]. */
    fun closeSession(sessionId: String) = remove(sessionId)

    /** Records that the session [sessionId] reaches its host through the session [jumpSessionId]. */
    fun setJumpSession(sessionId: String, jumpSessionId: String) {
        records.update { current -> current[sessionId]?.let { current + (sessionId to it.copy(jumpSessionId = jumpSessionId)) } ?: current }
    }

    /** The session [sessionId]'s shell attaches to the session manager's session [name]. */
    fun attachSession(sessionId: String, name: String) = sendCommand(sessionId, name)

    /** Puts a server's host key to the user (as [connect] does); a refused key throws [HostKeyRejectedException]. */
    suspend fun checkHostKey(entry: KnownHostEntry) = hostKeyPrompter.check(entry)

    /** Where a moved host is found again by its key, among the known hosts. */
    val hostLocator: HostKeyLocator get() = HostKeyLocator(hostKeyPrompter.hostKeys)

    /**
     * The connection a connected session of [profileId] was signed in over, under the session's
     * title (else the host), with the session manager it runs; null when the profile has none.
     */
    fun findConnection(profileId: String): Pair2<Constants, AuthProfile>? {
        for (record in records.value.values) {
            if (record.profileId != profileId || record.state != ConnectionState9.CONNECTED) continue
            val connection = record.connection ?: targets[profileId]?.connection ?: continue
            return Pair2(Constants(connection, record.title ?: connection.host), record.manager)
        }
        return null
    }

    /** Runs [task] for the session [sessionId], in the background; it is cancelled with the session. */
    fun dispatch(task: suspend () -> Unit, sessionId: String) {
        val job = taskScope.launch { task() }
        tasks.put(sessionId, job)?.cancel()
        job.invokeOnCompletion { tasks.remove(sessionId, job) }
    }

    /** Sets the manager's session the shell of [sessionId] attaches to ("shell": a plain shell). */
    fun sendCommand(sessionId: String, name: String) {
        records.update { current ->
            current[sessionId]?.let { current + (sessionId to it.copy(attachment = name)) } ?: current
        }
    }

    /** The session record of id [sessionId], or null. */
    fun getRecord(sessionId: String): SessionRecord? = find(sessionId)

    /** Closes and forgets the session [sessionId] after its tab failed to open. */
    fun discardSession(sessionId: String) = remove(sessionId)

    /** Writes [text] to the shell attached to [sessionId]; throws IllegalStateException while none is. */
    fun write(sessionId: String, text: String) {
        val shell = records.value[sessionId]?.shellChannel
            ?: throw IllegalStateException("No terminal attached to session $sessionId")
        val out = shell.outputStream
        out.write(text.toByteArray(Charsets.UTF_8))
        out.flush()
    }

    /**
     * Closes [profileId]'s connected session, its shell included, marks it DISCONNECTED and logs
     * the disconnect; nothing happens without one.
     */
    suspend fun disconnect(profileId: String) {
        var ended: SessionRecord? = null
        records.update { current ->
            ended = current.values.firstOrNull { it.profileId == profileId && it.state == ConnectionState9.CONNECTED }
            ended?.let { current + (it.id to it.copy(state = ConnectionState9.DISCONNECTED, shellChannel = null)) } ?: current
        }
        targets.remove(profileId)
        val record = ended ?: return
        endTunnels(record.id)
        record.shellChannel?.disconnect()
        record.session.disconnect()
        connectionLog.logEvent(profileId, ConnectionStatus2.DISCONNECTED)
    }

    /** True while some session is connecting, connected or being reconnected. */
    fun hasActivity(): Boolean = records.value.values.any {
        it.state == ConnectionState9.CONNECTING || it.state == ConnectionState9.CONNECTED ||
            it.state == ConnectionState9.RECONNECTING
    }

    /**
     * Finds connected sessions ([profileId]'s, or all with null) whose connection no longer answers
     * within [timeoutMs], marks them ERROR and reconnects those whose policy asks for it.
     */
    suspend fun checkSessions(timeoutMs: Long, profileId: String?) {
        val dropped = records.value.values.filter {
            it.state == ConnectionState9.CONNECTED && (profileId == null || it.profileId == profileId) &&
                !it.session.checkAlive(timeoutMs)
        }
        for (record in dropped) {
            val again = targets[record.profileId]?.policy?.autoReconnect == true
            val state = if (again) ConnectionState9.RECONNECTING else ConnectionState9.ERROR
            records.update { it + (record.id to record.copy(state = state, shellChannel = null)) }
            endTunnels(record.id)
            record.session.disconnect()
            connectionLog.logEvent(record.profileId, ConnectionStatus2.FAILED, 0L, "Connection lost")
            if (again) reconnect(record.profileId)
        }
    }

    /**
     * Connects [profileId] again with what it was last connected with, trying up to the policy's
     * maxAttempts times; returns the client, or null when the profile has nothing to reconnect or
     * every attempt failed.
     */
    suspend fun reconnect(profileId: String): SshClient? {
        val target = targets[profileId] ?: return null
        repeat(maxOf(1, target.policy?.maxAttempts ?: 1)) {
            try {
                return connect(profileId, target.connection, target.identities, target.callbacks, target.proxy)
            } catch (e: HostKeyRejectedException) {
                return null
            } catch (e: Exception) {
                // Tried again up to maxAttempts.
            }
        }
        return null
    }

    override val logRepository: ConnectionLogRepository get() = connectionLog

    /** Reconnects the session [sessionId], in the background, keeping its id ([reconnectKeepingId]). */
    override fun reconnectInBackground(sessionId: String) {
        taskScope.launch { reconnectKeepingId(sessionId) }
    }

    /**
     * Connects the client of the session [sessionId] again with what its profile was last connected
     * with, trying up to the policy's maxAttempts times. The sessions on that client stay RECONNECTING
     * meanwhile and keep their ids; those that had a shell get a new one (attached to their session
     * manager's session again), which their terminals go on in. When every attempt fails they are
     * ERROR, and the failure is logged and reported as a failed [connect]'s is. A session already
     * reconnecting, or whose profile has nothing to reconnect with, is let be.
     */
    suspend fun reconnectKeepingId(sessionId: String) {
        val record = records.value[sessionId] ?: return
        val target = targets[record.profileId] ?: return
        var sharing: List<SessionRecord> = emptyList()
        records.update { current ->
            sharing = if (current[sessionId]?.state == ConnectionState9.RECONNECTING) emptyList()
            else current.values.filter { it.session === record.session }
            current + sharing.associate { it.id to it.copy(state = ConnectionState9.RECONNECTING, shellChannel = null) }
        }
        if (sharing.isEmpty()) return
        sharing.forEach { endTunnels(it.id) }
        val client = record.session
        val started = System.currentTimeMillis()
        var failure: Throwable? = null
        for (attempt in 1..maxOf(1, target.policy?.maxAttempts ?: 1)) {
            try {
                client.connect(target.connection, target.proxy, target.identities, { hostKeyPrompter.check(it) }, target.callbacks)
                val shells = sharing.filter { it.shellChannel != null }.associate { old ->
                    old.id to client.openShell().also { shell ->
                        val attach = if (old.attachment == "shell") null else old.manager.attachCommand(old.attachment)
                        if (attach != null) shell.outputStream.apply { write((attach + "\n").toByteArray()); flush() }
                    }
                }
                records.update { current ->
                    current + sharing.mapNotNull { old -> current[old.id]?.let { old.id to it.copy(state = ConnectionState9.CONNECTED, shellChannel = shells[old.id]) } }
                }
                connectionLog.logEvent(record.profileId, ConnectionStatus2.CONNECTED, System.currentTimeMillis() - started)
                return
            } catch (e: HostKeyRejectedException) {
                failure = e
                break
            } catch (e: Exception) {
                failure = e
            }
        }
        client.disconnect()
        records.update { current ->
            current + sharing.mapNotNull { old -> current[old.id]?.let { old.id to it.copy(state = ConnectionState9.ERROR) } }
        }
        val reason = failure?.message ?: failure?.javaClass?.simpleName
        connectionLog.logEvent(record.profileId, ConnectionStatus2.FAILED, System.currentTimeMillis() - started, reason)
        eventBus.emitError("Connection to ${target.connection.host} failed: $reason")
    }

    /** Where a session whose shell ended unexpectedly is reconnected ([process] through StringTaskRunnable). */
    val executor: java.util.concurrent.Executor = Dispatchers.IO.asExecutor()

    /**
     * The shell [shell] of the session [sessionId] ended: its reader ([NotificationState]) came to the
     * end of its output (the first commit's TaskContinuation2 kind 12). An end of a shell the session no
     * longer carries (released or replaced, or the session ended or reconnecting) is let be. A shell
     * that exited (its channel closed with an exit status) ends the session, or, while jump or tunnel
     * dependents use its connection, only lets go of its shell. An unexpected end (the connection
     * dropped) reconnects the session when its connection's reconnect policy allows it; otherwise a
     * session not already reconnecting with a sibling is DISCONNECTED.
     */
    fun shellEnded(sessionId: String, shell: ChannelShell) {
        // The exit status comes before the channel's close: wait a little for the close to read it.
        val deadline = System.currentTimeMillis() + 2_000
        while (shell.isConnected && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val record = records.value[sessionId]?.takeIf { it.shellChannel === shell } ?: return
        if (shell.exitStatus != -1) {
            if (hasDependents(sessionId) && record.session.isConnected) {
                releaseShell(sessionId)
            } else {
                remove(sessionId)
                taskScope.launch { connectionLog.logEvent(record.profileId, ConnectionStatus2.DISCONNECTED) }
            }
        } else if ((record.connection ?: targets[record.profileId]?.connection)?.policy?.isAllowed == true) {
            executor.execute(StringTaskRunnable(this, sessionId, 0))
        } else if (record.state != ConnectionState9.RECONNECTING) {
            records.update { current -> current[sessionId]?.let { current + (sessionId to it.copy(state = ConnectionState9.DISCONNECTED, shellChannel = null)) } ?: current }
        }
    }

    /** True while another session reaches its host through the session [sessionId] or a desktop tab's tunnel runs over it. */
    fun hasDependents(sessionId: String): Boolean =
        records.value.values.any { it.jumpSessionId == sessionId } || tunnels.values.any { it.host == sessionId }

    /** Lets go of the shell of the session [sessionId] alone; its connection stays for its dependents. */
    fun releaseShell(sessionId: String) {
        var shell: ChannelShell? = null
        records.update { current ->
            current[sessionId]?.let { shell = it.shellChannel; current + (sessionId to it.copy(shellChannel = null)) } ?: current
        }
        shell?.disconnect()
    }

    /** Reconnects every dropped profile whose policy reconnects on a network change. */
    suspend fun reconnectAfterNetworkChange() {
        val waiting = records.value.values
            .filter { it.state == ConnectionState9.DISCONNECTED || it.state == ConnectionState9.ERROR }
            .map { it.profileId }.distinct()
            .filter { id -> targets[id]?.policy?.let { it.autoReconnect && it.onNetworkChange } == true }
        for (id in waiting) {
            if (records.value.values.none { it.profileId == id && it.state == ConnectionState9.CONNECTED }) reconnect(id)
        }
    }
}
