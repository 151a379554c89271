package unnamed

import sh.haven.core.local.LocalSessionManager
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.UserNotAuthenticatedException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Connections tab's view model: the saved profiles as the repository holds them, each
 * profile's connect state, saving a profile from the editor or the quick-connect dialog, and
 * connecting a profile: SSH as a new session of [liveClients] ([ConnectSshCoroutine]) whose shell
 * then opens in a tab on the Terminal tab ([completeConnection]); a local shell through the UI bus,
 * where the Terminal tab opens its tab; mosh by starting mosh-server over that SSH
 * connection ([ConnectMoshCoroutine], [connectMoshSession]) and handing its UDP endpoint to the
 * mosh manager [sessionManager]; Eternal Terminal by
 * registering a client with etterminal over SSH in [connectionIds]. With the connection tools
 * [tools] (start binding 99), the session picker is published to the agent and its answer goes on as
 * the screen's pick, and the UI bus's connect requests ([ConnectionsCollector]) connect their profile.
 */
class ConnectionsViewModel @JvmOverloads constructor(
    @JvmField val profileRepository: ProfileRepository2,
    @JvmField val liveClients: LiveClientRegistry,
    @JvmField val sessionManager: SessionManager2,
    @JvmField val connectionIds: ConnectionIdFactory,
    @JvmField val logRepository: ConnectionLogRepository,
    @JvmField val settings: AppSettingsStore,
    @JvmField val tools: ProfileRepository3? = null,
    /** The saved identities; a profile's identity (its own, else its group's) signs its SSH connect in ([connectNow]). */
    private val identityRepository: SshIdentityRepository? = null,
    /** The SMB sessions (start binding 67) an SMB profile's connect opens its share in. */
    @JvmField val smbSessions: ConnectionManager = ConnectionManager(),
    /** The Bluetooth serial sessions (start binding 50); a link that drops is logged (DeviceConnectionCollector kind 0). */
    @JvmField val btSessions: BtSerialSessionManager? = null,
    /** The BLE serial sessions (start binding 51), the same way (DeviceConnectionCollector kind 1). */
    @JvmField val bleSessions: BleSessionManager? = null,
    /** The Reticulum sessions (start binding 45); their profiles' statuses merge in [profileStatuses]. */
    @JvmField val reticulumSessions: ConnectionRegistry? = null,
    /** The guest (UML) sessions (start binding 60), the same way. */
    @JvmField val guestSessions: ProxyRegistry? = null,
    /** The SSH connector (start binding 121): new clients with the security-key authenticator. */
    @JvmField val connector: KeyboardShortcuts? = null,
    /** The rclone sessions (start binding 73) an rclone profile's connect opens its remote in. */
    @JvmField val rcloneSessions: AliasResolver? = null,
    /** The mail sessions (start binding 68) a mail profile's connect signs in to ([ConnectionsCoroutine.connectEmail]). */
    @JvmField val mailSessions: MailSessionManager = MailSessionManager(emptyMap()),
    /** The Reticulum transport (start binding 46) a Reticulum profile's connect reaches the mesh through. */
    @JvmField val transport: NativeReticulumTransport? = null,
    /** The local shell sessions (start binding 53) an unsaved local profile's session is registered in ([openLocalShell]). */
    @JvmField val localSessions: LocalSessionManager? = null,
) : ViewModel() {
    /** The saved profiles, decrypted, in the DAO's order (sortOrder, then label). */
    @JvmField
    val profiles: StateFlow<List<ConnectionProfile>> =
        profileRepository.observeProfiles().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The connection groups (the list's group rows), in their order. */
    @JvmField
    val groups: StateFlow<List<ConnectionGroup>> =
        profileRepository.observeGroups().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Connect state by profile id; a profile missing here is disconnected. */
    @JvmField
    val connectionStates = MutableStateFlow<Map<String, ConnectionState>>(emptyMap())

    /** The id of the profile being connected, or null. */
    @JvmField
    val connecting = MutableStateFlow<String?>(null)

    /** [connecting] under the names the connect coroutines use. */
    val connectingId: MutableStateFlow<String?> get() = connecting
    val connectingHostId: MutableStateFlow<String?> get() = connecting
    val connectionState: MutableStateFlow<String?> get() = connecting

    /** [connecting] and [errorMessage] under the names the desktop connect flows (ConnectionsTaskContinuation) use. */
    val _connectingProfileId: MutableStateFlow<String?> get() = connecting
    val _errorMessage: MutableStateFlow<String?> get() = errorMessage

    /** [profileRepository] under the name the desktop connect flows use. */
    val connectionRepository: ProfileRepository2 get() = profileRepository

    /** The VNC desktop a connect has made ready to open (its host, port, credentials and tunnel), or null. */
    @JvmField
    val _navState = MutableStateFlow<VncNavigation?>(null)

    /**
     * The step before a connection is dialed: the port knock [profile] asks for (its
     * portKnockSequence sent to its host, through the connection tools' probe launcher), its
     * outcome added to [log]. Returns what to run once the connection is up, or null when there is
     * nothing; a knock leaves nothing to undo, so null.
     */
    suspend fun prepareSession(profile: ConnectionProfile, log: ConcurrentLinkedQueue<String>?): (() -> Unit)? {
        val sequence = profile.portKnockSequence
        val launcher = tools?.suspendLauncher
        if (sequence.isNullOrBlank() || launcher == null) return null
        val steps = try {
            SuspendBlock3.knockSteps(sequence)
        } catch (e: JsonRpcException) {
            log?.add("[knock] skipped: ${e.message}")
            return null
        }
        val result = HostReachabilityProbe(profile.host, ProbeConfig(steps, profile.portKnockDelayMs), launcher)()
        log?.add("[knock] ${result.packetsSent} packet(s) to ${profile.host} in ${result.durationMillis}ms" +
            (result.connectionFailure?.let { ": ${it.message ?: it.javaClass.simpleName}" } ?: ""))
        return null
    }

    /** [connectionIds] and [logRepository] under the names the connect coroutines use. */
    val connectionIdFactory: ConnectionIdFactory get() = connectionIds
    val connectionLogRepository: ConnectionLogRepository get() = logRepository

    /** The last connect failure to show, or null. */
    @JvmField
    val errorMessage = MutableStateFlow<String?>(null)

    /** [errorMessage] under the name the session-pick frame uses. */
    val statusFlow: MutableStateFlow<String?> get() = errorMessage

    /** Set when the server has no mosh-server to start. */
    @JvmField
    val serverMissing = MutableStateFlow(false)

    /** Set when this device has no mosh client to run. */
    @JvmField
    val clientMissing = MutableStateFlow(false)

    /**
     * A mosh or Eternal Terminal profile whose sign-in was refused: [passwordPrompt], whose dialog asks for
     * the credentials again, as the SSH connect's refused sign-in does.
     */
    val profileSelected: MutableStateFlow<ConnectionProfile?> get() = passwordPrompt

    /** The remote sessions to pick from before a mosh connect goes on, or null. */
    @JvmField
    val serverInfo = MutableStateFlow<ServerInfo?>(null)

    /** The SSH connection, host and verbose log kept open while the user picks from [serverInfo]. */
    @JvmField
    var activeSocket: PlainProtocolHandler? = null

    @JvmField
    var activeHost: String? = null

    @JvmField
    var activeAuth: ConcurrentLinkedQueue<String>? = null

    /** The profile whose remote sessions are offered in [serverInfo]. */
    @JvmField
    var currentProfile: ConnectionProfile? = null

    /** [activeSocket], [activeAuth] and [serverInfo] under the names the Eternal Terminal connect uses. */
    var sshSession: PlainProtocolHandler?
        get() = activeSocket
        set(value) { activeSocket = value }
    var authHandle: ConcurrentLinkedQueue<String>?
        get() = activeAuth
        set(value) { activeAuth = value }
    val sessionSelection: MutableStateFlow<ServerInfo?> get() = serverInfo

    /** The settings, whose connection-logging flag says whether a connect keeps a verbose log. */
    val authChannels: AppSettingsStore get() = settings

    /** [liveClients] as the connections screen reads its SSH sessions (a connected row's tap reopens one). */
    @JvmField
    val sessionRepository: SessionRepository = liveClients

    /** The SSH sessions by id; the screen colours each profile that has a live one. */
    @JvmField
    val activeSessions: StateFlow<Map<String, SessionRecord>> = liveClients.sessions

    /**
     * Each profile's connection status, merged by the first commit's [ConnectionStateMerger] kind 0
     * from the session managers' state maps. The first array: SSH ([liveClients]), Reticulum
     * ([reticulumSessions]), mosh ([sessionManager]) and Eternal Terminal ([connectionIds]). The
     * second: SMB ([smbSessions], each entry as a [SessionState4] of its profile), Bluetooth serial
     * ([btSessions]), BLE serial ([bleSessions], each as a [ProfileSessionState12]) and the guest
     * sessions ([guestSessions]). A manager not handed in merges as an empty map; so do the phase
     * map and the LLM sessions ([SessionState11]), which no manager of this version keeps.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val profileStatuses: StateFlow<Map<String, ConnectionStatus>> = combine(
        combine(
            liveClients.sessions,
            reticulumSessions?.sessions ?: flowOf(emptyMap<String, SessionState>()),
            sessionManager.sessions,
            connectionIds.sessions as StateFlow<Map<String, SessionState3>>,
        ) { ssh, reticulum, mosh, et -> arrayOf<Map<*, *>>(ssh, reticulum, mosh, et) },
        combine(
            (smbSessions.connectionsState as StateFlow<Map<String, ConnectionEntry>>).map { entries ->
                entries.mapValues { (_, entry) -> SessionState4(entry.host, ConnectionState4.valueOf(entry.state.name)) }
            },
            btSessions?.sessionsState ?: flowOf(emptyMap<String, SessionSnapshot>()),
            bleSessions?.sessionsState?.map { connections ->
                connections.mapValues { (_, connection) ->
                    ProfileSessionState12(connection.profileId, ConnectionState12.valueOf(connection.state.name))
                }
            } ?: flowOf(emptyMap<String, ProfileSessionState12>()),
            guestSessions?.sessions ?: flowOf(emptyMap<String, ProxyEntry>()),
        ) { smb, bt, ble, guests -> arrayOf<Map<*, *>>(smb, bt, ble, guests) },
        flowOf(emptyMap<String, SessionPhase>()),
        flowOf(emptyMap<String, SessionState11>()),
        ConnectionStateMerger(5, null, 0) as suspend (Array<Map<*, *>>, Array<Map<*, *>>, Map<String, SessionPhase>, Map<String, SessionState11>) -> Map<String, ConnectionStatus>,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** Messages for the user, shared with [liveClients]. */
    val eventBus: EventBus get() = liveClients.eventBus

    /** Why the quick-connect text was refused (the dialog shows it), or null. */
    @JvmField
    val quickConnectError = MutableStateFlow<String?>(null)

    /**
     * The profile whose live session a tap on its row asks to show again (the screen's tap rule
     * publishes it; the page shows the terminal and clears it), or null.
     */
    @JvmField
    val openSessionRequest = MutableStateFlow<String?>(null)

    /** The profile whose password or key the screen asks for before connecting, or null. */
    @JvmField
    val passwordPrompt = MutableStateFlow<ConnectionProfile?>(null)

    /** Asks for [profile]'s password or one of the stored keys before it connects. */
    fun promptForKey(profile: ConnectionProfile) {
        passwordPrompt.value = profile
    }

    /** The security key the SSH sign-in asks the user to touch, while it asks. */
    @JvmField
    val securityKeyRequest = SecurityKeyRequest()

    /** The profiles the SSH registry has kept sessions of; its records decide their connect state ([probeAll]). */
    private val sshProfiles: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        // Each manager's sessions feed one collector, whose set of connected ids lasts across emissions.
        if (btSessions != null) {
            val collector = DeviceConnectionCollector(LinkedHashSet(), this, 0)
            viewModelScope.launch { btSessions.sessionsState.collect { collector.emit(it) } }
        }
        if (bleSessions != null) {
            val collector = DeviceConnectionCollector(LinkedHashSet(), this, 1)
            viewModelScope.launch { bleSessions.sessionsState.collect { collector.emit(it) } }
        }
        // The SSH sessions as they change: on each change a connected profile whose sessions all ended reads
        // DISCONNECTED ([probeEnded]), so a row follows its session while the page shows (one an agent ended included).
        viewModelScope.launch { sessionRepository.sessions.collect { probeEnded() } }
        // The UI bus's requests to connect a saved profile (ConnectionsCollector variant 0).
        tools?.uiBus?.let { bus -> viewModelScope.launch { bus.events.collect(ConnectionsCollector(this@ConnectionsViewModel, 0)) } }
        if (tools != null) {
            // The open picker mirrored for get_pending_session_picker: set when it opens, cleared when answered or dismissed.
            viewModelScope.launch { serverInfo.collect { tools.sessionPicker.pending.state.value = it } }
            // The password prompt mirrored for get_pending_auth_prompt: set while it asks, cleared when answered or dismissed.
            viewModelScope.launch { passwordPrompt.collect { tools.authPrompt.pending.state.value = it?.let { p -> AuthPromptRequest(p.id) } } }
            // answer_session_picker: a listed session to attach (kind 1) or, with none, the suggested new name (kind 0);
            // answer_auth_prompt: the prompt's profile signed in with the agent's login, as the password dialog's submit does.
            viewModelScope.launch {
                tools.actions.answers.collect { answer ->
                    val info = serverInfo.value
                    val prompt = passwordPrompt.value
                    if (answer is SessionPickerAnswer && info != null && answer.sessionId == info.sessionId) {
                        ServerInfoCallback(this@ConnectionsViewModel, info, if (answer.attach != null) 1 else 0)
                            .invoke(answer.attach ?: info.suggestedNewName)
                    } else if (answer is AuthPromptAnswer && prompt != null) {
                        passwordPrompt.value = null
                        PasswordSubmitCallback.signIn(this@ConnectionsViewModel,
                            ListItems.withLogin(prompt, answer.username ?: prompt.username, answer.password), answer.rememberPassword)
                    }
                }
            }
        }
    }

    /** Saves a new or edited profile; the list picks it up from the repository's flow. */
    fun saveProfile(profile: ConnectionProfile) {
        viewModelScope.launch { profileRepository.encryptAndSave(profile) }
    }

    /** Saves a changed profile (the list's order write when a profile moved to another group). */
    fun updateProfile(profile: ConnectionProfile) = saveProfile(profile)

    /**
     * Connects [profile]: over mosh when it asks for it, else as an SSH session, signing in with
     * [password] when one is given (not null or empty), else with the profile's own.
     */
    @JvmOverloads
    fun connect(profile: ConnectionProfile, password: String? = null) {
        viewModelScope.launch { connectNow(profile, password) }
    }

    /** Connects [profile] as [connect] does and waits for the outcome: true when it is connected. */
    suspend fun connectProfile(profile: ConnectionProfile): Boolean {
        connectNow(profile, null)
        return connectionStates.value[profile.id] == ConnectionState.CONNECTED
    }

    private suspend fun connectNow(profile: ConnectionProfile, password: String?) {
        if (profile.isLocalType) {
            openLocalShell(profile)
        } else if (profile.useMosh) {
            // As the SSH connect below: a password given now signs in, else a refused sign-in asks for one.
            val login = signInAs(profile, password)
            ConnectMoshCoroutine(this@ConnectionsViewModel, login, null, null, password.isNullOrEmpty(), null, null).run()
        } else if (profile.useEternalTerminal) {
            connectEternalTerminal(identityRepository?.applyIdentity(profile) ?: profile, password)
        } else if (profile.isSmbType) {
            connectSmbProfile(profile, password)
        } else if (profile.isVncType) {
            connectVncThroughTunnel(profile, profile.host, profile.vncPort ?: 5900,
                password?.ifEmpty { null } ?: profile.vncPassword ?: "", profile.vncUsername ?: "")
        } else if (profile.isRdpType) {
            TunnelSessionCoroutine(this).connectRdp(null, profile, password?.ifEmpty { null } ?: profile.rdpPassword ?: "",
                profile.host, profile.rdpPort, profile.rdpUsername ?: "", profile.rdpDomain ?: "")
        } else if (profile.isGlkvmType) {
            ConnectionsViewModelActions(null, profile, password?.ifEmpty { null } ?: profile.glkvmPassword, this,
                profile.username, profile.host, profile.glkvmPort ?: 443).invoke(viewModelScope)
        } else if (profile.isSpiceType) {
            // The Desktop tab's view model opens the saved SPICE profile from the UI bus (OpenRemoteDesktop), and the
            // page turns to the Desktop tab.
            tools?.uiBus?.post(OpenRemoteDesktop(profile.id))
            spiceRequest.value = profile.id
        } else if (profile.isRcloneType) {
            connectRclone(profile)
        } else if (profile.isSafType) {
            // A device folder needs no connect: the Files page opens its document tree.
            connectedProfileId.value = profile.id
        } else if (profile.isUsbSerialType || profile.connectionType == "BTSERIAL" || profile.connectionType == "BLESERIAL") {
            // The Terminal tab's view model opens the profile's serial tab on the UI bus (TerminalEventCollector
            // kind 5, its session connected there), and the page turns to the terminal.
            tools?.uiBus?.post(OpenSessionEvent(profile.id, null))
            openSessionRequest.value = profile.id
        } else if (profile.isReticulumType) {
            connectReticulum(profile, password?.ifEmpty { null } ?: profile.destinationHash ?: "")
        } else if (profile.isOpenaiType) {
            // An AI profile needs no connect: the Text tab's chat picks it ([textRequest]).
            textRequest.value = profile.id
        } else if (profile.isEmailType) {
            ConnectionsCoroutine(this).connectEmail(profile)
            setConnectionState(profile.id, if (mailSessions.getConnectedSessionId(profile.id) != null) ConnectionState.CONNECTED else ConnectionState.FAILED)
        } else {
            // A password given now signs in in place of the profile's own; without one, a refused
            // sign-in asks for it.
            connectSsh(signInAs(profile, password), "", password.isNullOrEmpty(), null, null, null, true)
        }
    }

    /**
     * As whom [profile] signs in over SSH: its identity applied, as the first commit's connect step
     * (runConnectionUpdate) does, then [password], when one is given, in place of the password.
     */
    private suspend fun signInAs(profile: ConnectionProfile, password: String?): ConnectionProfile {
        val applied = identityRepository?.applyIdentity(profile) ?: profile
        return if (password.isNullOrEmpty()) applied else ListItems.withLogin(applied, applied.username, password)
    }

    /**
     * A local shell profile opens in a tab of its own on the Terminal tab: the request goes on the UI
     * bus (the Terminal tab's view model opens the tab, TerminalEventCollector kind 5) and the
     * Terminal tab is shown ([openSessionRequest]). An unsaved profile (a quick connect's), which the
     * Terminal tab can't look up, has its session registered here with its settings instead, as the
     * Terminal tab's opener does (LocalTabOpener); showing the profile's session
     * ([TerminalViewModel.openProfileSession]) then opens that session's tab and starts its shell.
     */
    private fun openLocalShell(profile: ConnectionProfile) {
        val sessions = localSessions
        if (!profile.ephemeral || sessions == null) {
            tools?.uiBus?.post(OpenSessionEvent(profile.id, null))
        } else {
            try {
                val mode = profile.resolveLocalShellMode()
                if (mode == LocalShellMode.SHIZUKU) sessions.ensureShizukuReady()
                sessions.registerSession(profile.id, profile.label, mode == LocalShellMode.ANDROID_SHELL, profile.moshServerCommand,
                    null, mode, profile.localWorkingDir ?: false, profile.localColorPrompt, profile.localCustomPs1 ?: false,
                    profile.localShellCommand, profile.prootDistroId)
            } catch (e: Exception) {
                setConnectionState(profile.id, ConnectionState.FAILED)
                errorMessage.value = e.message ?: e.javaClass.simpleName
                return
            }
        }
        openSessionRequest.value = profile.id
    }

    // The names the Connections tab's SSH connect (ConnectSshCoroutine) uses.

    /**
     * Connects the SSH profile [profile] in a new session ([ConnectSshCoroutine]): its shell then opens
     * in a tab on the Terminal tab ([completeConnection]). [forProfileId], when not blank, is the
     * profile whose connect waits on this one ([applyProfileId]); a refused sign-in asks for the
     * password when [passwordFallback] says so; [sessionName] is the session manager's session to
     * attach; [allowFallback] looks for a host that does not answer at another known address.
     */
    suspend fun connectSsh(
        profile: ConnectionProfile,
        forProfileId: String,
        passwordFallback: Boolean,
        useKey: Boolean?,
        passphrase: String?,
        sessionName: String?,
        allowFallback: Boolean,
    ) {
        // A session of the profile whose connection dropped unnoticed (its server went away) is marked
        // failed first, so that its dead client is not shared by this connect.
        liveClients.checkSessions(5_000L, profile.id)
        coroutineScope {
            ConnectSshCoroutine(this@ConnectionsViewModel, profile, forProfileId, useKey, sessionName, passphrase,
                passwordFallback, allowFallback, null).invoke(this)
        }
        // A connect that ended with no session up (nor one waiting on its session pick) failed.
        val up = liveClients.sessions.value.values.any { it.profileId == profile.id && it.state == ConnectionState9.CONNECTED }
        if (!up && serverInfo.value?.profileId != profile.id) setConnectionState(profile.id, ConnectionState.FAILED)
    }

    /**
     * Where and as whom [profile] signs in, and the keys it offers: its host and port (22 when
     * unset), [username] else its own, [password] else its own (none when empty); its own key
     * (opened with [passphrase] when one is given), else, unless it ignores saved keys, every saved
     * key enabled for sign-in. A dropped connection is reconnected as the profile's reconnect settings say.
     */
    suspend fun sshConnectionFor(
        profile: ConnectionProfile,
        username: String?,
        password: String?,
        passphrase: String?,
    ): Pair<ConnectionUri, List<KeyCredential>> {
        val port = if (profile.port > 0) profile.port else 22
        val secret = (password ?: profile.sshPassword)?.takeIf { it.isNotEmpty() }
        val keys = tools?.sshKeys
        val keyId = profile.keyId
        val typed = if (keys != null && keyId != null && passphrase != null) {
            keys.dao.getKeyRecordById(keyId)?.let { rec ->
                keys.getDecryptedKey(keyId)?.let {
                    KeyCredential(KeyCipher.decrypt(rec.keyType, it).toByteArray(), passphrase.toCharArray(), rec.publicKeyOpenSsh.toByteArray(), rec.certificateBytes)
                }
            }
        } else {
            null
        }
        val identities = when (val stored = typed ?: keys?.loadCredentials(profile)) {
            is KeyCredential -> listOf(stored)
            is KeyListCredential -> stored.keys
            else -> emptyList()
        }
        return ConnectionUri(profile.host, port, username ?: profile.username, secret?.let { PasswordCredentials(it) },
            retry = ReconnectPolicy(profile.reconnectMaxAttempts, profile.autoReconnect, profile.reconnectOnNetworkChange)) to identities
    }

    /** A new SSH client: with the connector, one that can sign in with a security key. */
    @Suppress("UNUSED_PARAMETER")
    fun clientFactory(profile: ConnectionProfile): SshClient = connector?.acquire() ?: SshClient()

    /** [securityKeyRequest] as a new client's security-key handler. */
    val securityKeyHandler: SecurityKeyRequest get() = securityKeyRequest

    /** Where a sign-in's server questions and messages go ([pendingChallenge], [sessionMessage]). */
    val authPrompter: VmPromptHandler = VmPromptHandler(this)

    /** The application's context. */
    val context: android.content.Context get() = settings.context

    /** The verbose logs of connects waiting on their session pick, by session id. */
    @JvmField
    val debugLogs = ConcurrentHashMap<String, String>()

    /** [log]'s lines, one a line, or null when there is no log or it is empty. */
    fun collectDebugLog(log: AuthState?): String? = log?.lines?.joinToString("\n")?.ifEmpty { null }

    /** [cancelled] under the name the SSH connect reads and resets. */
    var cancelRequested: Boolean
        get() = cancelled
        set(value) {
            cancelled = value
        }

    /** [logRepository], [eventBus], [serverInfo] and the live clients' host locator under the SSH connect's names. */
    val connectionHistory: ConnectionLogRepository get() = logRepository
    val eventLog: EventBus get() = eventBus
    val sessionPicker: MutableStateFlow<ServerInfo?> get() = serverInfo
    val hostLocator: HostKeyLocator get() = liveClients.hostLocator

    /** A new connect's start: the last session's server messages are let go. */
    fun resetConnectionUi() {
        messageLog = null
        sessionMessage.value = null
    }

    /**
     * The session the SSH profile [jumpProfileId] keeps for a connect through it: its connected session
     * (true: it was open already), else a new one signed in with [password] ("" for its own) (false).
     */
    suspend fun openJumpSession(jumpProfileId: String, password: String, log: ConcurrentLinkedQueue<String>?): Pair<String, Boolean> {
        fun live() = liveClients.sessions.value.values.firstOrNull { it.profileId == jumpProfileId && it.state == ConnectionState9.CONNECTED }
        live()?.let { return it.id to true }
        val jump = profileRepository.findProfile(jumpProfileId) ?: throw IOException("Jump host $jumpProfileId not found")
        openSshClient(jump, log, null, password.ifEmpty { null })
        setConnectionState(jumpProfileId, ConnectionState.CONNECTED)
        val opened = live() ?: throw IOException("Jump host ${jump.label} is not connected")
        return opened.id to false
    }

    /** The jump host [hostId] of [profile] refused the sign-in: its reason is shown under [label]. */
    @Suppress("UNUSED_PARAMETER")
    fun showConnectError(e: Exception, profile: ConnectionProfile, hostId: String, label: String, forProfileId: String, useKey: Boolean?) {
        errorMessage.value = "$label: " + (e.message?.takeIf { it.isNotBlank() } ?: "authentication failed")
    }

    /** [profile] connected: it was used now. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun recordConnected(profile: ConnectionProfile, forProfileId: String, useKey: Boolean?, withPassphrase: Boolean) {
        profileRepository.touchProfile(profile.id)
    }

    /**
     * The SSH session [sessionId] of [profileId] is up: the connect is logged (with its verbose [log]),
     * the profile shows CONNECTED and its session opens on the Terminal tab ([openSessionRequest]). The
     * keep-alive service is asked for, as the MCP switch asks for it: it stops itself once no session is left.
     */
    suspend fun completeConnection(sessionId: String, profileId: String, log: String?) {
        logRepository.logEvent(profileId, ConnectionStatus2.CONNECTED, 0, null, log)
        setConnectionState(profileId, ConnectionState.CONNECTED)
        (context.applicationContext as? sh.haven.app.HavenApp)?.startKeepAliveService()
        openSessionRequest.value = profileId
    }

    /**
     * The session picked for an SSH connect's session [info] (kept open while the picker was shown):
     * its shell attaches to the session manager's session [sessionName] and the connect completes.
     */
    fun openPickedSshSession(info: ServerInfo, sessionName: String) {
        serverInfo.value = null
        liveClients.attachSession(info.sessionId, sessionName)
        viewModelScope.launch { completeConnection(info.sessionId, info.profileId, debugLogs.remove(info.sessionId)) }
    }

    /** The connect of [forProfileId] that waited on the SSH host [profile] goes on. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun applyProfileId(profile: ConnectionProfile, forProfileId: String) {
        profileRepository.findProfile(forProfileId)?.let { connect(it) }
    }

    /**
     * Opens [profile]'s SMB share ([connectSmb]) with [password] when one is given (not null or
     * empty), else with the profile's own; the profile shows CONNECTED when it opened, FAILED when
     * it failed, and stays as it was while its SSH tunnel host asks for credentials.
     */
    private suspend fun connectSmbProfile(profile: ConnectionProfile, password: String?) {
        errorMessage.value = null
        connectedProfileId.value = null
        connectSmb(false, profile, password?.ifEmpty { null } ?: profile.smbPassword ?: "", profile.host, profile.smbPort,
            profile.smbShare, profile.username, profile.smbDomain)
        when {
            connectedProfileId.value == profile.id -> setConnectionState(profile.id, ConnectionState.CONNECTED)
            pendingTunnelTarget.value?.id != profile.id -> setConnectionState(profile.id, ConnectionState.FAILED)
        }
    }

    /** The RDP desktop a connect has made ready to open, or null. */
    @JvmField
    val rdpNavigation = MutableStateFlow<RdpNavigation?>(null)

    /** An RDP connect waiting on its SSH tunnel host's prompt: its password and save choice. */
    @JvmField
    val pendingRdpDisplayLabel = MutableStateFlow<String?>(null)

    @JvmField
    val pendingRdpLaunchExternal = MutableStateFlow<Boolean?>(null)

    /** A saved SPICE profile opening on the Desktop page, which the page is asked to show, or null. */
    @JvmField
    val spiceRequest = MutableStateFlow<String?>(null)

    /**
     * Connects [profile]'s rclone remote in [rcloneSessions]: CONNECTED, and its files asked for
     * ([connectedProfileId]) when rclone knows the remote; FAILED with the message when not.
     */
    private suspend fun connectRclone(profile: ConnectionProfile) {
        errorMessage.value = null
        connecting.value = profile.id
        try {
            checkNotNull(rcloneSessions) { "No rclone sessions" }.connect(profile.id, profile.rcloneRemoteName ?: "")
            profileRepository.touchProfile(profile.id)
            setConnectionState(profile.id, ConnectionState.CONNECTED)
            connectedProfileId.value = profile.id
        } catch (e: Exception) {
            setConnectionState(profile.id, ConnectionState.FAILED)
            errorMessage.value = e.message ?: "Connection failed"
        } finally {
            connecting.value = null
        }
    }

    /**
     * Connects the Reticulum profile [profile] to the rnsh [destination]: the transport reaches the mesh
     * through the profile's gateway ([NativeReticulumTransport.run]) and [reticulumSessions] starts the shell
     * there, its output kept ([ByteSink]) until its tab on the Terminal tab takes it; CONNECTED, and the
     * Terminal tab, where the tab opens, is shown ([openSessionRequest]); FAILED with the message when not.
     */
    private suspend fun connectReticulum(profile: ConnectionProfile, destination: String) {
        errorMessage.value = null
        connecting.value = profile.id
        try {
            val sessions = checkNotNull(reticulumSessions) { "No Reticulum sessions" }
            val rnsPath = File(context.filesDir, "reticulum").apply { mkdirs() }.absolutePath
            withContext(Dispatchers.IO) {
                transport?.run(profile.reticulumHost, profile.reticulumPort, profile.reticulumNetworkName ?: "",
                    profile.reticulumPassphrase ?: "", rnsPath)
            }
            sessions.connect(profile.id, profile.label, destination, ConfigLoader(ByteSink(ByteArrayOutputStream(), 1), 20))
            profileRepository.touchProfile(profile.id)
            setConnectionState(profile.id, ConnectionState.CONNECTED)
            openSessionRequest.value = profile.id
        } catch (e: Exception) {
            setConnectionState(profile.id, ConnectionState.FAILED)
            errorMessage.value = e.message ?: "Connection failed"
        } finally {
            connecting.value = null
        }
    }

    /** The mail profile just signed in, whose session the Connections page opens on the Mail tab, or null. */
    @JvmField
    val activeProfile = MutableStateFlow<String?>(null)

    /** The AI profile just tapped, which the Connections page hands to the Text tab's chat, or null. */
    @JvmField
    val textRequest = MutableStateFlow<String?>(null)

    /** The profiles whose mosh reconnect is pending, and each one's reconnects so far ([ConnectionsCoroutine.reconnectMosh]). */
    @JvmField
    val pendingMosh: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmField
    val moshRecords: MutableMap<String, ReconnectRecord> = ConcurrentHashMap()

    /** The SMB profile whose share has just opened, or null. */
    @JvmField
    val connectedProfileId = MutableStateFlow<String?>(null)

    /** An SMB connect waiting on [tunnelHostPrompt]: its profile, or null. */
    @JvmField
    val pendingTunnelTarget = MutableStateFlow<ConnectionProfile?>(null)

    /** The SSH tunnel host whose credentials are asked for before an SMB connect goes on, or null. */
    @JvmField
    val tunnelHostPrompt = MutableStateFlow<ConnectionProfile?>(null)

    /** The saved SSH keys (from [tools]; none without it): a group's bulk connect passes a password-less profile only when there is one. */
    @JvmField
    val sshKeys: StateFlow<List<KeyRecord>> =
        tools?.sshKeys?.observeKeys()?.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()) ?: MutableStateFlow(emptyList())

    /** The group bulk connect in progress (its "completed/total" on the group row), or null. */
    @JvmField
    val bulkConnectProgress = MutableStateFlow<BulkConnectProgress?>(null)

    /** The profile the list scrolls to after a bulk connect, or null. */
    @JvmField
    val focusProfileId = MutableStateFlow<String?>(null)

    /** The SSH servers' messages ([VmPromptHandler.onEvent]) gathered so far, one a line, or null. */
    @Volatile
    var messageLog: String? = null

    /** The latest session's server messages, one a line, for the screen to show, or null. */
    @JvmField
    val sessionMessage = MutableStateFlow<SessionBanner?>(null)

    /** The connection row menu's Connect (RouteTask kind 1): connects [profile] as [connect] does. */
    fun openProfile(profile: ConnectionProfile) = connect(profile)

    /** RouteTask kind 5: [profileId] becomes the profile the list scrolls to ([focusProfileId]). */
    fun selectProfile(profileId: String) {
        focusProfileId.value = profileId
    }

    /**
     * The profile id a row's callback writes straight away (RouteTask kind 2); a guess from the shape:
     * it asks to show that profile's live session again, as [openSessionRequest].
     */
    @JvmField
    val profileIdState = ProfileIdState(openSessionRequest)

    /** The rclone profile whose remote a row's Browse remote asks the files page to open (SessionStep kind 19), or null. */
    @JvmField
    val browseRequest = MutableStateFlow<ConnectionProfile?>(null)

    /** A profile's status line (RouteTask kinds 15 and above) shown as the session message. */
    @JvmField
    val statusReporter = StatusReporter { profileId, text -> sessionMessage.value = SessionBanner(profileId, text) }

    /** The keyboard-interactive challenge the sign-in waits on an answer to ([VmPromptHandler.awaitRequest]), or null. */
    @JvmField
    val pendingChallenge = MutableStateFlow<ChallengeRequest?>(null)

    /** Flips [group]'s stored collapsed flag. */
    fun toggleGroupCollapsed(group: ConnectionGroup) {
        viewModelScope.launch { profileRepository.setGroupCollapsed(group.id, !group.collapsed) }
    }

    /** Adds a group named [label] after the present groups (the new-group dialog's Create, NewGroupCallback). */
    fun createGroup(label: String) {
        val order = groups.value.size
        viewModelScope.launch {
            profileRepository.insertGroup(ConnectionGroup(0, order, UUID.randomUUID().toString(), label, null, false))
        }
    }

    /** Stores [label] as [group]'s name (the identity kept). */
    fun renameGroup(group: ConnectionGroup, label: String) {
        viewModelScope.launch { profileRepository.updateGroup(ConnectionGroup.copy(group, label, null, 0x20)) }
    }

    /** Stores the identity [group]'s profiles use (null: none; the name kept). */
    fun setGroupIdentity(group: ConnectionGroup, identityId: String?) {
        viewModelScope.launch { profileRepository.updateGroup(ConnectionGroup.copy(group, null, identityId, 2)) }
    }

    /** Deletes [group]'s row. */
    fun deleteGroup(group: ConnectionGroup) {
        viewModelScope.launch { profileRepository.deleteGroup(group.id) }
    }

    /** Connects [group]'s profiles that can connect unasked (ConnectionsViewModelActions kind 1). */
    fun connectGroup(group: ConnectionGroup) {
        viewModelScope.launch { ConnectionsViewModelActions(this@ConnectionsViewModel, group.id).invoke(this) }
    }

    /** Ends every session of [profileId]: its mosh, Eternal Terminal and Reticulum sessions and its SSH client. */
    fun disconnect(profileId: String) {
        viewModelScope.launch {
            for (id in sessionIds(sessionManager.sessionsFlow.value, profileId)) sessionManager.disconnect(id)
            for (id in sessionIds(connectionIds.sessions.value, profileId)) connectionIds.disconnect(id)
            reticulumSessions?.getConnections(profileId)?.forEach { reticulumSessions.disconnect(it.sessionId) }
            liveClients.disconnect(profileId)
            setConnectionState(profileId, ConnectionState.DISCONNECTED)
        }
    }

    private fun sessionIds(sessions: Any?, profileId: String): List<String> =
        (sessions as Map<*, *>).filterValues {
            (it as? SessionState9)?.profileId == profileId || (it as? SessionState3)?.profileId == profileId
        }.keys.map { it as String }

    internal fun setConnectionState(profileId: String, state: ConnectionState) {
        connectionStates.update { it + (profileId to state) }
    }

    /**
     * Opens [profile]'s SSH connection in [liveClients] (its host key checked there) through the stored
     * profile's proxy or tunnel ([ResolveTargetJob]), signing in
     * with the profile's user and password and offering its keys ([sshConnectionFor]); the server's
     * questions and banner go to [VmPromptHandler]
     * ([pendingChallenge], [sessionMessage]).
     */
    suspend fun openSshClient(
        profile: ConnectionProfile,
        log: ConcurrentLinkedQueue<String>?,
        username: String? = null,
        password: String? = null,
    ): PlainProtocolHandler {
        val (connection, keys) = sshConnectionFor(profile, username, password, null)
        log?.add("Connecting to ${connection.user}@${profile.host}:${connection.port}")
        return liveClients.connect(profile.id, connection, keys, VmPromptHandler(this), ResolveTargetJob(0, profile, this).run() as ProxyResolver?)
    }

    /** The remote session manager the profile starts its shell in. */
    fun loadAuthProfile(profile: ConnectionProfile): AuthProfile =
        AuthProfile.entries.firstOrNull { it.name == profile.sessionManager } ?: AuthProfile.NONE

    fun resolveHostConfig(profile: ConnectionProfile): AuthProfile = loadAuthProfile(profile)

    /** The name offered for a new remote session: the profile's label, made unique among [options]. */
    fun resolveAuthLabel(label: String, options: List<String>): String = suggestName(label, options)

    fun isKeyUnlockDeclined(e: Throwable): Boolean = Companion.isKeyUnlockDeclined(e)

    /**
     * Starts mosh-server over [client] (the profile's command or [DEFAULT_MOSH_SERVER_COMMAND],
     * attaching [sessionName] through [manager]), reads its MOSH CONNECT line and records the UDP
     * endpoint and key in [sessionManager]'s entry [sessionId], which turns CONNECTED (the Terminal
     * tab then opens the session's tab and is shown, [openSessionRequest]); the SSH connection stays
     * open with the entry and closes with it.
     */
    suspend fun connectMoshSession(
        sessionId: String,
        profileId: String,
        host: String,
        client: PlainProtocolHandler,
        manager: AuthProfile,
        sessionName: String?,
        log: ConcurrentLinkedQueue<String>?,
    ) {
        serverInfo.value = null
        val configured = profileRepository.findProfile(profileId)?.moshServerCommand
        val attach = manager.attachCommand(sessionName)
        val command = (configured?.takeIf { it.isNotBlank() } ?: DEFAULT_MOSH_SERVER_COMMAND) +
            (if (attach != null) " -- $attach" else "")
        log?.add("$ $command")
        val result = client.exec(command, BOOTSTRAP_TIMEOUT_MS)
        val output = String(result.stdout, Charsets.UTF_8) + "\n" + result.stderr
        log?.add(output.trim())
        val match = MOSH_CONNECT.find(output)
            ?: throw IOException(if (result.exitCode == 127) "mosh-server not found" else output.trim().ifBlank { "mosh-server did not start" })
        val buffer = log ?: ConcurrentLinkedQueue()
        val closeSsh = Closeable { runBlocking { liveClients.disconnect(profileId) } }
        @Suppress("UNCHECKED_CAST")
        (sessionManager.sessionsState as MutableStateFlow<Map<String, SessionState9>>).update { current ->
            val entry = current[sessionId] ?: throw IOException("Mosh session $sessionId was closed")
            current + (sessionId to SessionState9.copy(entry, ConnectionState7.CONNECTED, host,
                match.groupValues[1].toInt(), match.groupValues[2], null, null, closeSsh, buffer, null, 128 or 256 or 2048))
        }
        setConnectionState(profileId, ConnectionState.CONNECTED)
        openSessionRequest.value = profileId
    }

    internal fun randomString(length: Int): String {
        val random = java.security.SecureRandom()
        return String(CharArray(length) { ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)] })
    }

    /**
     * The saved SSH identities by name, again on every change of ssh_identities: the group
     * identity dialog's choices. Without an identity repository, none.
     */
    @JvmField
    val identities: StateFlow<List<SshIdentity>> = identityRepository?.let {
        createTableFlow(it.dao.database, arrayOf("ssh_identities"), SshIdentityQuery(11))
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    } ?: MutableStateFlow(emptyList())

    companion object {
        private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        /** What runs over SSH to start the server when the profile names no command of its own. */
        const val DEFAULT_MOSH_SERVER_COMMAND = "mosh-server new -s -c 256 -l LANG=en_US.UTF-8"
        private const val BOOTSTRAP_TIMEOUT_MS = 30_000L
        private val MOSH_CONNECT = Regex("MOSH CONNECT (\\d+) (\\S+)")

        /** A copy of [data] whose arrays are its own, so wiping one leaves the other. */
        @JvmStatic
        fun fromWipeable(data: WipeableData): WipeableData = data.copy()

        /** The name offered for a new remote session: [label], made unique among [options]. */
        fun suggestName(label: String, options: List<String>): String = ConnectionEditorHelper.suggestName(label, options)

        /** [suggestName] as the SSH connect's session picker offers its new session's name. */
        fun sessionPickerTitle(label: String?, options: List<String>): String = suggestName(label ?: "", options)

        /**
         * Registers an Eternal Terminal client over [sshSession]: etterminal hands a new client id
         * and passkey to the server's etserver and prints them back; they go into
         * [viewModel]'s [connectionIds] entry [sessionId] with the profile's ET port, which turns
         * CONNECTED (the terminal tab then opens the ET connection, is shown ([openSessionRequest]) and
         * sends [remoteCommand], or the command that attaches [sessionName] through [hostConfigDef], as its first input).
         * The SSH connection stays open with the entry and closes with it.
         */
        suspend fun launchConnection(
            viewModel: ConnectionsViewModel,
            sessionId: String,
            profile: ConnectionProfile,
            sshSession: PlainProtocolHandler,
            hostConfigDef: AuthProfile,
            sessionName: String?,
            authHandle: ConcurrentLinkedQueue<String>?,
            remoteCommand: String? = null,
        ) {
            viewModel.serverInfo.value = null
            val command = "echo '" + "XXX" + viewModel.randomString(13) + "/" + viewModel.randomString(32) + "_xterm-256color' | etterminal"
            val result = sshSession.exec(command, BOOTSTRAP_TIMEOUT_MS)
            // The marker is looked for in stdout and stderr together.
            val output = String(result.stdout, Charsets.UTF_8) + "\n" + result.stderr
            authHandle?.add(output.trim())
            val start = output.indexOf("IDPASSKEY:")
            if (start < 0) {
                throw IOException("etterminal not found or failed on remote host. Install with: apt install et\nOutput: ${output.take(200)}")
            }
            // A 16-character id, a slash and a 32-character passkey.
            val rest = output.substring(start + "IDPASSKEY:".length).trim().take(49)
            val parts = rest.split("/", limit = 2)
            if (parts.size != 2 || parts[0].length != 16 || parts[1].length != 32) {
                throw IOException("Unexpected etterminal output: $rest")
            }
            val firstCommand = remoteCommand ?: hostConfigDef.attachCommand(sessionName)
            val closeSsh = Closeable { runBlocking { viewModel.liveClients.disconnect(profile.id) } }
            @Suppress("UNCHECKED_CAST")
            (viewModel.connectionIds.sessions as MutableStateFlow<Map<String, SessionState3>>).update { current ->
                val entry = current[sessionId] ?: throw IOException("Eternal Terminal session $sessionId was closed")
                current + (sessionId to SessionState3.copy(entry, ConnectionState3.CONNECTED, profile.host, profile.etPort,
                    parts[0], parts[1], null, firstCommand, closeSsh, authHandle ?: ConcurrentLinkedQueue<String>(), 0x100))
            }
            viewModel.setConnectionState(profile.id, ConnectionState.CONNECTED)
            viewModel.openSessionRequest.value = profile.id
        }

        /**
         * [ConnectionsViewModel.connectMoshSession] as the session-pick frame
         * ([ConnectSessionCoroutine3]) calls it, on its continuation [frame]: the SSH connection
         * [session] kept open while the user picked [sessionName]. The log's bit in [mask]
         * defaults it, so the entry starts a verbose log of its own.
         */
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun startMoshSession(
            viewModel: ConnectionsViewModel, sessionId: String?, profileId: String?, host: String?, session: SshSession?,
            manager: AuthProfile, sessionName: String?, log: ConnectionLog?, marker: Any?, frame: Continuation<Any?>, mask: Int,
        ): Any? = suspend {
            viewModel.connectMoshSession(sessionId!!, profileId!!, host!!, session as PlainProtocolHandler, manager, sessionName, null)
        }.startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)

        /** [launchConnection] as the session-pick frame calls it, as [startMoshSession] does. */
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun startEternalTerminalSession(
            viewModel: ConnectionsViewModel, sessionId: String?, profile: ConnectionProfile?, session: SshSession?,
            manager: AuthProfile, sessionName: String?, log: ConnectionLog?, marker: Any?, frame: Continuation<Any?>, mask: Int,
        ): Any? = suspend {
            launchConnection(viewModel, sessionId!!, profile!!, session as PlainProtocolHandler, manager, sessionName, null)
        }.startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)

        /**
         * [ConnectionsViewModel.connect] as the connections screen calls it from Java, with
         * Kotlin's default mask: [password] (bit 1 clear), "" for the profile's own. The session
         * name and startup command a picked remote session passes come with that caller.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun connect(
            viewModel: ConnectionsViewModel, profile: ConnectionProfile, password: String?, third: Any?, fourth: Any?,
            sessionName: String?, startupCommand: String?, mask: Int,
        ) {
            viewModel.connect(profile, if (mask and 2 != 0) null else password)
        }

        /**
         * [connect] as the UI bus's connect request ([ConnectionsCollector]) calls it, with Kotlin's
         * default mask: [password] (bit 1 clear), "" for the profile's own.
         */
        @JvmStatic
        fun connectProfile(
            viewModel: ConnectionsViewModel, profile: ConnectionProfile, password: String?, third: Any?, fourth: Any?,
            sessionName: String?, startupCommand: String?, mask: Int,
        ) = connect(viewModel, profile, password, third, fourth, sessionName, startupCommand, mask)

        /** True when [e] comes from the user not unlocking a key held in the Android keystore. */
        fun isKeyUnlockDeclined(e: Throwable): Boolean =
            generateSequence(e) { it.cause }.any { it is UserNotAuthenticatedException || it is KeyPermanentlyInvalidatedException }
    }

    /** Why the last remote-session action failed (the session list shows it), or null. */
    @JvmField
    val sessionError = MutableStateFlow<String?>(null)

    /** The host whose remote sessions the session list shows, or null. */
    @JvmField
    val remoteSessionHost = MutableStateFlow<RemoteSessionHost?>(null)

    /**
     * A remote session renamed from [oldName] to [newName]: profile [hostId]'s saved session name
     * follows when it is the old one.
     */
    suspend fun renameSavedSession(hostId: String, oldName: String?, newName: String?) {
        val profile = profileRepository.findProfile(hostId) ?: return
        val saved = profile.lastSessionName ?: return
        if (SessionNames.normalize(saved) != SessionNames.normalize(oldName)) return
        profileRepository.encryptAndSave(ConnectionProfile.copy(profile, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null,
            null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
            null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
            false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
            null, 0, null, null, null, null, newName, false, null, null, null, null, null, 0, 0, false, null,
            null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
            null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
            null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
            -1, -1, 16.inv(), -1))
    }

    /** The GLKVM desktop a connect has made ready to open, or null. */
    @JvmField
    val glkvmLaunch = MutableStateFlow<RemoteSshHostEntry?>(null)

    /** The id of the GLKVM profile whose SSH tunnel host is being connected, or null. */
    @JvmField
    val glkvmConnectingId = MutableStateFlow<String?>(null)

    /** The SSH tunnel host whose credentials are asked for before a GLKVM connect goes on, or null. */
    @JvmField
    val glkvmHostPrompt = MutableStateFlow<ConnectionProfile?>(null)

    /** The GLKVM connect waiting on [glkvmHostPrompt]: its profile, password and save choice. */
    @JvmField
    val pendingGlkvmProfile = MutableStateFlow<ConnectionProfile?>(null)

    @JvmField
    val pendingGlkvmConfig = MutableStateFlow<String?>(null)

    @JvmField
    val pendingGlkvmSaveConfig = MutableStateFlow<Boolean?>(null)

    /**
     * The SSH profile [hostId] when connecting it would have to ask for a password: not connected,
     * no password, no chosen key, and saved keys ignored or none stored; else null.
     */
    suspend fun findHostNeedingCredentials(hostId: String): ConnectionProfile? {
        if (connectionStates.value[hostId] == ConnectionState.CONNECTED) return null
        val host = profileRepository.findProfile(hostId) ?: return null
        val password = host.sshPassword
        val needsPassword = (password == null || password.isBlank()) && host.keyId == null &&
            (host.ignoreSavedKeys || sshKeys.value.isEmpty())
        return if (needsPassword) host else null
    }

    /**
     * Connects the SSH profile [hostId] (with [password], "" for its own) as the tunnel host of
     * [forProfileId]; returns its id and client.
     */
    suspend fun connectSshHost(hostId: String, password: String, forProfileId: String): Pair<String, PlainProtocolHandler> {
        val host = profileRepository.findProfile(hostId) ?: throw IOException("SSH tunnel host $hostId of $forProfileId not found")
        val client = openSshClient(host, null, null, password.ifEmpty { null })
        setConnectionState(hostId, ConnectionState.CONNECTED)
        return hostId to client
    }

    /**
     * The SSH tunnel host [sshHostId] of [profile] failed to connect: the error is shown and the
     * host's credentials are asked for, the GLKVM connect ([password], [saveConfig]) waiting on them.
     */
    suspend fun handleGlkvmConnectError(e: Exception, profile: ConnectionProfile, sshHostId: String, password: String, saveConfig: Boolean?) {
        setConnectionState(sshHostId, ConnectionState.FAILED)
        errorMessage.value = "SSH tunnel failed: " + (e.message ?: e.javaClass.simpleName)
        val host = profileRepository.findProfile(sshHostId) ?: return
        pendingGlkvmProfile.value = profile
        pendingGlkvmConfig.value = password
        pendingGlkvmSaveConfig.value = saveConfig
        glkvmHostPrompt.value = host
    }

    // The first commit's names, as its ViewModelAction (the connections screen's dialog actions) reads them.

    /** A connect waiting on the user's OK (the confirmation dialog), or null: ViewModelAction 18 connects it, 2 and 16 drop it. */
    @JvmField
    val connectConfirm = ValueStateFlow<ConnectConfirm?>(null)

    /** [serverInfo], the remote-session offer, as the session picker's dismiss (ViewModelAction 13) takes and withdraws it. */
    @JvmField
    val disconnectRequest: ValueStateFlow<ServerInfo?> = ValueStateFlow.over(serverInfo)

    /** [sessionManager] and [connectionIds] as the picker's dismiss drops a withdrawn mosh or Eternal Terminal entry from them. */
    @JvmField
    val moshManager: SessionManager2 = sessionManager

    @JvmField
    val etManager: ConnectionIdFactory = connectionIds

    /** The transport, host and log a picked mosh session holds open, closed and cleared by the picker's dismiss. */
    @JvmField
    var moshSession: TransportSession? = null

    @JvmField
    var moshConnection: String? = null

    @JvmField
    var moshParams: ConcurrentLinkedQueue<String>? = null

    /** The same for an Eternal Terminal session. */
    @JvmField
    var etSession: TransportSession? = null

    @JvmField
    var etConnection: String? = null

    @JvmField
    var etParams: ConcurrentLinkedQueue<String>? = null

    /** The request the screen's sheet waits on (ViewModelAction 11 and 12 cancel its job), or null. */
    @JvmField
    val activeRequest = ValueStateFlow<ActiveRequest?>(null)

    /** The prompt the sheet shows for [activeRequest], or null; given up by ViewModelAction 12. */
    @JvmField
    val promptState = ValueStateFlow<Any?>(null)

    /** Set when the user gave the request up (ViewModelAction 12). */
    @JvmField
    var cancelled = false

    /** The session held for [activeRequest], let go when it is given up, or null. */
    @JvmField
    var pendingSession: PendingSession? = null

    /** [serverMissing] and [clientMissing] as the screen's first and second notice dismiss them (ViewModelAction 14/17, 15/19). */
    @JvmField
    val loadingFlag: ValueStateFlow<Boolean> = ValueStateFlow.over(serverMissing)

    @JvmField
    val busyFlag: ValueStateFlow<Boolean> = ValueStateFlow.over(clientMissing)

    /** The tunnel the screen's tunnel dialog shows, or null; [onDismiss] (ViewModelAction 10) closes it. */
    @JvmField
    val tunnelConfig = MutableStateFlow<TunnelConfig?>(null)

    @JvmField
    val onDismiss: () -> Unit = { tunnelConfig.value = null }

    /** The endpoint the screen's endpoint dialog asks about, or null; its two answers ([startSession], [stopSession]) close it. */
    @JvmField
    val connectionSpec = MutableStateFlow<Any?>(null)

    /** The endpoint dialog dismissed (ViewModelAction 6 and 8). */
    fun startSession() {
        connectionSpec.value = null
    }

    /** The endpoint dialog confirmed (ViewModelAction 7 and 9). */
    fun stopSession() {
        connectionSpec.value = null
    }

    /** The password prompt dismissed (ViewModelAction 5, the password dialog's dismiss): the profile is not connected. */
    fun disconnectAll() {
        passwordPrompt.value = null
    }

    /** A back press: the open confirmation or password prompt closed; true when one was. */
    fun handleBack(): Boolean = when {
        connectConfirm.value != null -> { connectConfirm.value = null; true }
        passwordPrompt.value != null -> { passwordPrompt.value = null; true }
        else -> false
    }

    /** Set while the profile list is read again and probed (ResumableCoroutine 2, ViewModelAction 0 and 3). */
    @JvmField
    val isRefreshing = MutableStateFlow(false)

    /** This view model under the name ResumableCoroutine 2 reads the list again through. */
    val repository: ConnectionsViewModel get() = this

    /** The saved profiles read again from the repository. */
    suspend fun loadAll(): List<ConnectionProfile> = profileRepository.loadAllProfiles()

    /**
     * Every profile's connect state probed again from the live SSH clients: a profile with a connected
     * session is CONNECTED, a CONNECTED one whose SSH sessions are all ended or closed DISCONNECTED. A
     * profile the SSH registry has kept no session of (a mail, SMB or rclone one) keeps the state its own
     * connect set.
     */
    fun probeAll() = probe(true)

    /**
     * [probeAll] without marking any profile CONNECTED: only a CONNECTED one whose SSH sessions all ended
     * turns DISCONNECTED (a connect still under way, its session picker open, keeps its state). A
     * CONNECTED one whose session is being reconnected is RECONNECTING, and CONNECTED again once it is.
     */
    fun probeEnded() = probe(false)

    private fun probe(connected: Boolean) {
        val records = activeSessions.value.values
        records.mapTo(sshProfiles) { it.profileId }
        val live = records.filter { it.state == ConnectionState9.CONNECTED }.map { it.profileId }.toSet()
        val reconnecting = records.filter { it.state == ConnectionState9.RECONNECTING }.map { it.profileId }.toSet() - live
        connectionStates.update { states ->
            states.mapValues { (id, state) ->
                when {
                    id !in sshProfiles || (state != ConnectionState.CONNECTED && state != ConnectionState.RECONNECTING) -> state
                    id in reconnecting -> ConnectionState.RECONNECTING
                    id in live -> ConnectionState.CONNECTED
                    else -> ConnectionState.DISCONNECTED
                }
            } +
                if (connected) live.associateWith { ConnectionState.CONNECTED } else emptyMap()
        }
    }

    // The first commit's connections screen (ConnectionScreenKt.connectionsScreen) reads these as
    // fields; each is the flow above that holds the value, the same object under the screen's name.

    /** [openSessionRequest]: the profile whose live session the screen's tap rule asks to show again. */
    @JvmField
    val sessionRequest: MutableStateFlow<String?> = openSessionRequest

    /** [sshKeys]: the stored keys the password prompt offers and the profile editor lists. */
    @JvmField
    val keys: StateFlow<List<KeyRecord>> = sshKeys

    /** [errorMessage]: the last connect failure. */
    @JvmField
    val lastError: MutableStateFlow<String?> = errorMessage

    /** [errorMessage]: the last connect failure, which the screen's alert snackbar shows (SnackbarEffect kind 1). */
    @JvmField
    val alertMessage: MutableStateFlow<String?> = errorMessage

    /** [quickConnectError]: why the quick-connect text was refused, which the screen's info snackbar shows (SnackbarEffect kind 0). */
    @JvmField
    val infoMessage: MutableStateFlow<String?> = quickConnectError

    /** [connectConfirm]: the connect waiting on the user's OK (the confirmation dialog). */
    @JvmField
    val pendingConfirmation: ValueStateFlow<ConnectConfirm?> = connectConfirm

    /** [serverMissing] and [clientMissing]: the screen's first and second notice (no mosh-server, no mosh client). */
    @JvmField
    val firstNotice: MutableStateFlow<Boolean> = serverMissing

    @JvmField
    val secondNotice: MutableStateFlow<Boolean> = clientMissing

    /** [pendingChallenge]: the keyboard-interactive challenge the screen's sheet answers (ViewModelAction 11 gives it up). */
    @JvmField
    val sheet: MutableStateFlow<ChallengeRequest?> = pendingChallenge

    /** [promptState]: the sheet's details (their label), shown alone while no sheet is open (ViewModelAction 12 dismisses them). */
    @JvmField
    val sheetDetails: ValueStateFlow<Any?> = promptState

    // The list body's flows, as the screen hands them to its content (FilteredGroupList's 10th, 12th,
    // 13th and 16th arguments).

    /** [bulkConnectProgress]: the group bulk connect in progress. */
    @JvmField
    val dialogFlag: MutableStateFlow<BulkConnectProgress?> = bulkConnectProgress

    /** [connectionStates]: each profile's connect state. */
    @JvmField
    val sortMode: MutableStateFlow<Map<String, ConnectionState>> = connectionStates

    /** [activeSessions]: the SSH sessions by id. */
    @JvmField
    val filterMode: StateFlow<Map<String, SessionRecord>> = activeSessions

    /** [focusProfileId]: the profile the list scrolls to. */
    @JvmField
    val statusMessage: MutableStateFlow<String?> = focusProfileId

    // The rest of the fields and members the first commit's connections screen reads.

    /** The group names the profile editor offers as tags. */
    @JvmField
    val tags: StateFlow<List<String>> = groups.map { list -> list.map { it.label } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The profiles connected before, the latest first, as the profile editor offers them. */
    @JvmField
    val recents: StateFlow<List<ConnectionProfile>> = profiles.map { list -> list.filter { it.lastConnected != null }.sortedByDescending { it.lastConnected } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The saved SSH profiles, which the profile editor offers as jump hosts. */
    fun listOptions(): List<ConnectionProfile> = profiles.value.filter { it.isSshType }

    /** The groups the profile editor offers a profile into. */
    fun listPresets(): List<ConnectionGroup> = groups.value

    /** Whether the profile editor's fields may be changed: while no connect is running. */
    @JvmField
    val editorEnabled: StateFlow<Boolean> = connecting.map { it == null }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** Each profile's detail line, which the list's rows show beside it (none is kept yet: empty). */
    @JvmField
    val searchQuery = MutableStateFlow<Map<String, Any>>(emptyMap())

    /** The editor's lists: the keys' labels, the identities' labels, the group names. */
    @JvmField
    val editorOptions: StateFlow<List<String>> = sshKeys.map { keys -> keys.map { it.label } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField
    val editorChoices: StateFlow<List<String>> = identities.map { ids -> ids.map { it.name } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField
    val editorExtras: StateFlow<List<String>> = tags

    /** The group the screen's group editor shows, or null, with its extras and mode (the group editor is opened by nothing yet). */
    @JvmField
    val groupEditor = MutableStateFlow<GroupEditorState?>(null)

    @JvmField
    val groupEditorExtras = MutableStateFlow<List<ConnectionProfile>>(emptyList())

    @JvmField
    val groupEditorMode = MutableStateFlow(false)

    /** A profile read from a picked document, waiting for the editor (ImportEffect opens it there). */
    @JvmField
    val pendingImport = MutableStateFlow<ImportRequest?>(null)

    /**
     * The screen's navigation requests after the session request, in connectionsScreen's order (its second to
     * sixth callbacks, the pager's TabSelectLambda kinds 1 to 5; the list's rows reopen a connected profile's view
     * with the third to sixth): the Terminal page's connection (nothing asks for one), the Files page's profile
     * (an SMB share, rclone remote or device folder just opened: [connectedProfileId]) and its path (nothing asks
     * for one), the Mail page's account (a mail profile just signed in: [activeProfile]), the Text page's AI
     * profile ([textRequest]).
     */
    @JvmField
    val desktopRequest = MutableStateFlow<String?>(null)

    @JvmField
    val terminalRequest: MutableStateFlow<String?> = connectedProfileId

    @JvmField
    val filesRequest = MutableStateFlow<String?>(null)

    @JvmField
    val editorRequest: MutableStateFlow<String?> = activeProfile

    @JvmField
    val settingsRequest: MutableStateFlow<String?> = textRequest

    /** The screen's two flags whose rise it hands to its caller (onFirstFlag, onSecondFlag). */
    @JvmField
    val firstFlag = MutableStateFlow(false)

    @JvmField
    val secondFlag = MutableStateFlow(false)

    /** [isRefreshing]: the list read again, which the screen's busy snackbar tells. */
    @JvmField
    val busy: StateFlow<Boolean> = isRefreshing

    /** The password prompt's note (the last failure of the profile it asks for). */
    @JvmField
    val passwordPromptExtras: StateFlow<String?> = errorMessage

    /** The profile editor's hint, label, switches and note. */
    @JvmField
    val editorHint = MutableStateFlow<String?>(null)

    @JvmField
    val editorLabel = MutableStateFlow<String?>(null)

    @JvmField
    val editorToggle = MutableStateFlow(false)

    @JvmField
    val editorOptionFlag = MutableStateFlow(false)

    @JvmField
    val editorOptionText = MutableStateFlow<String?>(null)

    @JvmField
    val editorCheck = MutableStateFlow(false)

    @JvmField
    val editorSwitch = MutableStateFlow(false)

    @JvmField
    val editorNote = MutableStateFlow<String?>(null)

    /** The notices' extras and mode. */
    @JvmField
    val noticeExtras = MutableStateFlow<String?>(null)

    @JvmField
    val noticeMode = MutableStateFlow(false)

    /** A state the screen does not handle: any value stops the screen (ConnectionScreenKt.checkUnsupportedState). */
    @JvmField
    val unsupported = MutableStateFlow<Any?>(null)

    /** The step-CA certificate renewal's status, shown in the list's banner (FilteredGroupList's 18th argument). */
    @JvmField
    val reorderMode: StateFlow<Any?> = ((settings.context.applicationContext as? HavenBaseApplication)?.generatedComponent() as? HavenAppComponent)
        ?.let { (it.certRenewerProvider.get() as CertRenewer).renewalStatus } ?: MutableStateFlow(null)

    /** The sign-in log entries of [profileId], latest first, as the screen's sessions dialog lists them. */
    fun sessionEntries(profileId: String): StateFlow<List<ConnectionLog>> =
        logRepository.observeConnectionLogs().map { logs -> logs.filter { it.profileId == profileId } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Reads a picked document's first line as a user@host[:port] profile for the editor ([pendingImport]). */
    fun importProfile(uri: android.net.Uri) {
        viewModelScope.launch {
            val line = try {
                context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readLine() }
            } catch (e: IOException) {
                null
            }
            // The line is read as the quick connect reads its text; a line it refuses sets its error. The profile
            // goes to the editor (no key prompt) and, unlike a quick connect's, is saved by its Save (not ephemeral).
            ConnectionScreenKt.quickConnect(line ?: "", this@ConnectionsViewModel, emptyList<KeyRecord>(),
                { profile: Any? -> pendingImport.value = ImportRequest((profile as ConnectionProfile).also { it.ephemeral = false }) },
                object : ValueProducer { override fun produce(): Any? = Unit }, "Nothing to import")
        }
    }

    /** [profile] as the user@host:port text the quick connect and the import read. */
    fun exportProfile(profile: ConnectionProfile): String = "${profile.username}@${profile.host}:${profile.port}"
}

/**
 * [ConnectionLogRepository.logEvent] under a profile's connect state, as the connect coroutines
 * log their outcome: CONNECTED and DISCONNECTED by name, any other state as FAILED; [authSummary]
 * is stored as the entry's verbose log.
 */
suspend fun ConnectionLogRepository.logEvent(
    profileId: String,
    state: ConnectionState,
    durationMs: Long = 0,
    message: String? = null,
    authSummary: String? = null,
) {
    val status = when (state) {
        ConnectionState.CONNECTED -> ConnectionStatus2.CONNECTED
        ConnectionState.DISCONNECTED -> ConnectionStatus2.DISCONNECTED
        else -> ConnectionStatus2.FAILED
    }
    logEvent(profileId, status, durationMs, message, authSummary)
}
