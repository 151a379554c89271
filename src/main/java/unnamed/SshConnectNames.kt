package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The names the Connections tab's SSH connect (ConnectSshCoroutine) uses for existing members, and
// its connect and session-list steps.

/** The connection-logging setting: a connect keeps the client's verbose log while it is on. */
val AppSettingsStore.debugLoggingEnabled: Flow<Boolean> get() = connectionLoggingEnabled

/**
 * The key a live SSH connection is shared under: an SSH profile's own id (a new session of a
 * profile that has a live client runs on that client); null for other kinds.
 */
val ConnectionProfile.sharedConnectionKey: String? get() = if (isSshType) id else null

/** The profile this one connects through (ssh -J), or null. */
val ConnectionProfile.jumpHost: String? get() = jumpProfileId

/** The remote sessions last attached, "|"-separated; the picker preselects those still on the server. */
val ConnectionProfile.savedSessions: String? get() = lastSessionName

/** The profile's address policy for a host found at a new address; this version stores none, so the default applies. */
val ConnectionProfile.addressPolicy: String? get() = null

/** A copy of this profile at [host] (and [port]), everything else kept. */
fun ConnectionProfile.copy(host: String, port: Int = this.port): ConnectionProfile =
    ConnectionProfile.copy(this, null, null, host, port, null, null, null, null, null, false, false, 0, null, 0,
        null, null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null,
        false, null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null, false,
        null, 0, null, null, null, false, null, null, null, 0, null, null, null, null, null, false, null, null, null, null,
        null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
        null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, null, false, 0, false,
        false, false, null, 0, null, false, null, false, null, null, null, 0, (4 or 8).inv(), -1, -1, -1)

/** The proxy and tunnel routes a profile's connection goes through (start binding 94, [ResolveTargetJob]). */
val ConnectionsViewModel.proxyResolver: TunnelResolver
    get() = connector?.tunnelResolver
        ?: ((context.applicationContext as HavenBaseApplication).generatedComponent() as HavenAppComponent).tunnelResolverProvider.get() as TunnelResolver

/** The saved profiles, as [ResolveTargetJob] reads a profile's stored route. */
val ConnectionsViewModel.profileStore: ProfileRepository2 get() = profileRepository

/** True for a profile that is never saved (a quick connect): [ResolveTargetJob] kind 1 takes it as given. */
val ConnectionProfile.isAuto: Boolean get() = ephemeral

/** The application context a new SSH client keeps. */
class ClientContext(@JvmField val context: Context)

/** Posts [entry] to the user's messages. */
fun EventBus.add(entry: LogEntry): Boolean = tryEmitEvent(entry)

/** A failed connect logged as the SSH connect logs it: its reason and, with logging on, the client's verbose log. */
suspend fun ConnectionLogRepository.record(
    profileId: String,
    status: ConnectionStatus2,
    endReason: String?,
    optionalDecryptionContext: String?,
) = logEvent(profileId, status, 0, endReason, optionalDecryptionContext)

/** What a new address found for a moved host does to the profile. */
object AddressPolicies {
    /** The policy named [policy]; none (or an unknown name) keeps the stored host and connects this once. */
    fun resolve(policy: String?): PersistenceMode =
        PersistenceMode.entries.firstOrNull { it.name == policy } ?: PersistenceMode.SESSION_ONLY
}

/**
 * Finds where an SSH host has moved: another known host whose stored key is the key stored for the
 * profile's host and port.
 */
class HostKeyLocator(private val hostKeys: HostKeyStore) {
    suspend fun findByHostKey(profile: ConnectionProfile): String? {
        val port = if (profile.port > 0) profile.port else 22
        val known = hostKeys.findByHost(profile.host, port) ?: return null
        return hostKeys.getAll().firstOrNull {
            it.hostname != profile.host && it.port == port && it.keyType == known.keyType && it.publicKeyBase64 == known.publicKeyBase64
        }?.hostname
    }
}

/**
 * An SSH connect's outcome: the profile's session manager when it keeps sessions on the server
 * ([sessionTool], else null) and its name ([label]).
 */
class SshConnectOutcome(@JvmField val sessionTool: AuthProfile?, @JvmField val label: String)

/**
 * The sign-in of a new SSH session [sessionId] of [profile] (run on the IO dispatcher): a client
 * shared with the profile's live connection ([reused]) only marks the session connected; else
 * [client] connects to the profile's host (through the jump session [jumpSessionId] when there is
 * one, else through the stored profile's proxy or tunnel, [ResolveTargetJob]) with its password
 * and keys ([ConnectionsViewModel.sshConnectionFor], the key's passphrase [passphrase] when given), the host key checked through the live clients' prompter, the server's
 * questions going to the view model's prompt ([userPrompted] set when one was asked). The
 * session is then connected under the profile's session manager (a reconnect of the profile signs in
 * as it did). [startupCommand] and
 * [forProfileId] stay with the caller.
 */
class ConnectSshRequestPtyStep(
    private val profile: ConnectionProfile,
    private val viewModel: ConnectionsViewModel,
    private val reused: SshClient?,
    @Suppress("unused") private val startupCommand: String?,
    private val sessionId: String,
    @Suppress("unused") private val forProfileId: String,
    private val usedSecurityKey: Ref.BooleanRef,
    private val jumpSessionId: String?,
    private val client: SshClient,
    @Suppress("unused") private val debugLog: AuthState?,
    private val passphrase: String?,
    private val userPrompted: Ref.BooleanRef,
    private val profileRef: Ref.ObjectRef<ConnectionProfile>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> SshConnectOutcome {
    override suspend fun invoke(scope: CoroutineScope): SshConnectOutcome {
        val manager = viewModel.loadAuthProfile(profile)
        val outcome = SshConnectOutcome(manager.takeIf { it != AuthProfile.NONE }, manager.label)
        val live = viewModel.liveClients
        if (reused != null) {
            live.attachTunnel(manager, sessionId, profile.id)
            return outcome
        }
        val connection = viewModel.sshConnectionFor(profile, null, null, passphrase)
        // Through the jump session when there is one, else through the stored profile's proxy or tunnel.
        val proxy = jumpSessionId?.let { live.find(it)?.session?.session }?.let { ProxyJumpConnector(it) }
            ?: ResolveTargetJob(0, profile, viewModel).run() as ProxyResolver?
        val prompts = object : SessionCallbacks {
            override fun awaitRequest(challenge: KeyboardInteractiveChallenge, continuation: ContinuationImpl3): Any? {
                userPrompted.element = true
                return viewModel.authPrompter.awaitRequest(challenge, continuation)
            }

            override fun onEvent(sessionId: String, message: String) = viewModel.authPrompter.onEvent(sessionId, message)
        }
        client.connect(connection.first, proxy, connection.second, { live.checkHostKey(it) }, prompts)
        // Keys held by a security key are not offered by this client, so none was asked for.
        usedSecurityKey.element = false
        profileRef.element = profile
        live.markConnected(sessionId, connection.first, manager, connection.second, prompts, proxy)
        return outcome
    }
}

/** The sessions [sessionTool] keeps on the server behind [client] (run on the IO dispatcher). */
class ListSessionsStep(
    private val client: SshClient,
    private val sessionTool: AuthProfile,
    @Suppress("unused") private val outcome: SshConnectOutcome,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> = sessionTool.listSessions(client)
}

/**
 * [SessionSelection] as the SSH connect builds it, Kotlin's default mask [mask] naming the
 * arguments it leaves out (bit 6 the transport, then "SSH"): the manager is the connect's
 * [outcome]'s session manager.
 */
@Suppress("UNUSED_PARAMETER")
fun SessionSelection(
    sessionId: String,
    profileId: String,
    managerLabel: String,
    sessionNames: List<String>,
    previousSessionNames: List<String>,
    outcome: SshConnectOutcome,
    transportType: String?,
    suggestedNewName: String,
    mask: Int,
): ServerInfo = SessionSelection(sessionId, profileId, managerLabel, sessionNames, previousSessionNames,
    outcome.sessionTool ?: AuthProfile.NONE, if (mask and 64 != 0 || transportType == null) "SSH" else transportType, suggestedNewName)

/** The UI bus's request to connect a saved profile (a desktop tab's reconnect, a widget row), as ConnectionsCollector reads it. */
typealias ConnectProfileEvent = ConnectProfileRequest

/** The remote session the request asks to attach, or null. */
val ConnectProfileRequest.option: String? get() = sessionName

/** Where a call's result that is not used goes. */
object ReturnValues {
    @Suppress("UNUSED_PARAMETER")
    fun discard(value: Any?) = Unit
}
