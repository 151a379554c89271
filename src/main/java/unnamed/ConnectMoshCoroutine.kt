/*
 * Runs one Mosh connect attempt for a saved profile and reports progress through the shared view
 * model, whose connecting value holds the profile id until the finally block clears it. It
 * registers a session, opens an SSH client on the IO dispatcher and loads an auth profile. It then
 * either connects straight away or publishes a ServerInfo so the user can pick an auth option. On
 * any exception it logs the failure, disconnects, drops the session and turns the message into one
 * view-model state.
 */
package unnamed

import android.util.Log
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class ConnectMoshCoroutine(
    private val viewModel: ConnectionsViewModel,
    private val params: ConnectionProfile,
    private val keyPath: String?,
    private val keyPassword: String?,
    private val hasSecurityKey: Boolean,
    private val moshClientPath: String?,
    private val moshServerPath: String?
) {
    /**
     * Filled in by run and read again in the catch block; sessionId is set before the try, so the
     * catch can dereference it with !!.
     */
    private var sessionId: String? = null
    private var authStatus: ConcurrentLinkedQueue<String>? = null
    private var connection: PlainProtocolHandler? = null
    private var moshSession: AuthProfile? = null
    private var keyRequired = false

    suspend fun run() {
        viewModel.connecting.value = params.id
        viewModel.errorMessage.value = null

        sessionId = viewModel.sessionManager.addSession(params.id, params.label)
        // With connection logging on, a verbose log records the connect's steps; off leaves
        // authStatus null.
        keyRequired = viewModel.settings.connectionLoggingEnabled.firstOrNull() ?: false
        // The queue, or null, is handed to openSshClient and connectMoshSession, and the catch
        // joins it with newlines into the failure log entry, giving null when logging is off.
        authStatus = if (keyRequired) ConcurrentLinkedQueue() else null

        try {
            // Open the connection off the main thread.
            connection = withContext(Dispatchers.IO) {
                viewModel.openSshClient(params, authStatus)
            }

            moshSession = viewModel.loadAuthProfile(params)

            // Derive keyPath from params.keyId if not explicitly provided
            val effectiveKeyPath = keyPath ?: run {
                // A blank keyId counts as absent, so that case falls through to resolving auth
                // options like a missing one.
                params.keyId?.takeIf { it.isNotBlank() }
            }

            // Only keyPassword is passed on here; the derived path decides which branch runs.
            if (effectiveKeyPath != null || keyPassword != null) {
                viewModel.connectMoshSession(sessionId!!, params.id, params.host, connection!!, moshSession!!, keyPassword, authStatus)
            } else {
                // No key path or password given: resolve the auth options and
                // let the user pick one when none matches the profile.
                val options = withContext(Dispatchers.IO) {
                    SessionManager2.resolveAuthOptions(moshSession!!, connection!!)
                }
                val preselected = ConnectionEditorHelper.findMatchingOption(params, options)
                // An empty option list also connects directly with preselected null, so the picker
                // is shown only when options exist and none matches the profile.
                if (preselected != null || options.isEmpty()) {
                    viewModel.connectMoshSession(sessionId!!, params.id, params.host, connection!!, moshSession!!, preselected, authStatus)
                } else {
                    // The open connection is parked on the view model rather than closed, so it
                    // stays usable while the picker is shown.
                    viewModel.activeSocket = connection
                    viewModel.activeHost = params.host
                    viewModel.activeAuth = authStatus
                    // The same under the first commit's names, as the picker's dismiss (ViewModelAction 13) closes them.
                    viewModel.moshSession = connection?.let { c -> TransportSession { c.disconnect() } }
                    viewModel.moshConnection = params.host
                    viewModel.moshParams = authStatus
                    viewModel.serverInfo.value = ServerInfo(
                        sessionId!!,
                        params.id,
                        moshSession!!.name,
                        options,
                        emptyList<String>(),
                        moshSession,
                        "MOSH",
                        viewModel.resolveAuthLabel(params.label, options)
                    )
                    // Cleared here as well as in finally, since this branch ends without a connect
                    // call.
                    viewModel.connecting.value = null
                }
            }
        } catch (e: Exception) {
            Log.e("ConnectionsVM", "connectMosh failed for ${StringUtils.shortHash(params.label)}: ${e.message}", e)
            val note = e.message
            viewModel.logRepository.logEvent(params.id, ConnectionStatus2.FAILED, details = note, verboseLog = authStatus?.joinToString("\n"))
            // The local connection is closed unless it is the same object as activeSocket, which
            // the next line closes, so a shared instance is disconnected once.
            connection?.takeIf { it !== viewModel.activeSocket }?.disconnect()
            viewModel.activeSocket?.disconnect()
            viewModel.activeSocket = null
            viewModel.activeHost = null
            viewModel.activeAuth = null
            viewModel.sessionManager.updateState(sessionId!!, ConnectionState7.ERROR)
            viewModel.sessionManager.removeSession(sessionId!!)

            val rawMsg = e.message.orEmpty()
            // Case-insensitive substring checks, so a message containing "Authentication" anywhere
            // also matches.
            val isAuthFailure = rawMsg.contains("Auth fail", ignoreCase = true)
                || rawMsg.contains("Auth cancel", ignoreCase = true)
                || rawMsg.contains("authentication", ignoreCase = true)
                || rawMsg.contains("publickey", ignoreCase = true)
            val shouldUnlock = hasSecurityKey && isAuthFailure
            // Order matters: a declined unlock wins, then message-based errors.
            if (viewModel.isKeyUnlockDeclined(e)) {
                viewModel.errorMessage.value = rawMsg.ifBlank { "Key unlock was declined" }
            } else if (!shouldUnlock && (!hasSecurityKey || rawMsg.isNotBlank())) {
                when {
                    rawMsg.contains("mosh-server not found", ignoreCase = true) ||
                    (rawMsg.contains("command not found", ignoreCase = true) && rawMsg.contains("mosh", ignoreCase = true)) -> {
                        viewModel.serverMissing.value = true
                    }
                    rawMsg.contains("mosh-client binary not found", ignoreCase = true) -> {
                        viewModel.clientMissing.value = true
                    }
                    // Inside this branch a security key implies a non-auth message, so the else
                    // arm is reached only without a key and with an auth-failure message.
                    hasSecurityKey || !isAuthFailure -> {
                        viewModel.errorMessage.value = rawMsg.ifBlank { "Mosh connection failed" }
                    }
                    else -> {
                        viewModel.errorMessage.value = "Authentication failed — check username and password"
                    }
                }
            } else {
                // Reached with a security key and an auth failure or blank message: the
                // profile's credentials are asked for again.
                viewModel.profileSelected.value = params
            }
        } finally {
            // Runs on success, on failure and after the picker is published, so the progress state
            // never stays set after run returns.
            viewModel.connecting.value = null
        }
    }
}
