package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** The names the Eternal Terminal connect ([EternalTerminalConnector]) uses for existing members. */

suspend fun <T> Flow<T>.awaitFirstOrNull(): T? = firstOrNull()

/** The connection-logging setting: a connect keeps a verbose log while it is on. */
val AppSettingsStore.authSender: Flow<Boolean> get() = connectionLoggingEnabled

/** The remote session manager's name, as the session picker shows it. */
val AuthProfile.label: String get() = name

/** Opens [profile]'s SSH connection, signing in as [username] with [password] where given. */
suspend fun ProfileSyncAction2(
    viewModel: ConnectionsViewModel,
    profile: ConnectionProfile,
    username: String?,
    password: String?,
    authState: AuthState,
    authHandle: AuthHandle?,
): PlainProtocolHandler = viewModel.openSshClient(profile, authHandle, username, password)

/** The sessions [manager] keeps on the server behind [connection]. */
fun StoreSyncJob(manager: AuthProfile, connection: PlainProtocolHandler): List<String> =
    SessionManager2.resolveAuthOptions(manager, connection)

/** The remote sessions to pick from before a connect goes on ([ServerInfo]). */
fun SessionSelection(
    sessionId: String,
    profileId: String,
    managerLabel: String,
    sessionNames: List<String>,
    previousSessionNames: List<String> = emptyList(),
    manager: AuthProfile,
    transportType: String = "SSH",
    suggestedNewName: String = "",
): ServerInfo = ServerInfo(sessionId, profileId, managerLabel, sessionNames, previousSessionNames, manager, transportType, suggestedNewName)

/** A connect's verbose log: the steps it took, joined into the connection log's entry. */
class AuthHandle : ConcurrentLinkedQueue<String>() {
    fun describe(): String = joinToString("\n")

    fun session(): String = describe()
}

/** The security key the SSH sign-in asks the user to touch, while it asks. */
class SecurityKeyRequest {
    @Volatile
    var prompt: String? = null

    /** Why the last security-key sign-in failed, or null. */
    @Volatile
    var lastError: String? = null
}
