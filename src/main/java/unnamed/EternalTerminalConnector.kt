/*
 * Opens an Eternal Terminal connection for one profile and either launches it at once or parks it
 * for a session picker. run marks the profile as connecting, reserves a connection id, builds an
 * auth handle only when the auth channel reports a key, and opens the SSH session on the IO
 * dispatcher. A remote command, whether the override or the profile's own, launches straight away;
 * otherwise the remote session list is read, and a match or an empty list launches. A non-empty
 * list with no match publishes a SessionSelection instead. Any failure disconnects what this call
 * opened, frees the id and maps the error text to one user-facing outcome.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the inputs of one connection attempt: terminalName overrides the profile's remote command,
 * and keyAuthEnabled decides whether a refused sign-in reselects the profile or shows a
 * credentials error.
 */
private class EternalTerminalConnector(
    private val viewModel: ConnectionsViewModel,
    private val profile: ConnectionProfile,
    private val terminalName: String?,
    private val keyAuthEnabled: Boolean,
    private val username: String?,
    private val password: String?,
) {
    suspend fun run() {
        viewModel.connectingId.value = profile.id
        viewModel.errorMessage.value = null

        // If any later step throws, the catch block marks this id ERROR and releases it.
        val sessionId = viewModel.connectionIdFactory.create(profile.id, profile.label)

        // When no key is reported the handle stays null, so every launch and the failure log's
        // summary receive null.
        val keyPresent = viewModel.authChannels.authSender.awaitFirstOrNull() as Boolean
        var authHandle: AuthHandle? = null
        if (keyPresent) {
            authHandle = AuthHandle()
        }

        val authState = AuthState()
        var disconnectOpened: (() -> Unit)? = null
        try {
            val sshSession = withContext(Dispatchers.IO) {
                ProfileSyncAction2(
                    viewModel = viewModel,
                    profile = profile,
                    username = username,
                    password = password,
                    authState = authState,
                    authHandle = authHandle
                )
            }
            // Set only once the session exists, so a failure while opening leaves it null and the
            // catch block has nothing to disconnect.
            disconnectOpened = { sshSession.disconnect() }

            val hostConfigDef = viewModel.resolveHostConfig(profile)
            // An explicit override is used as given; the profile's command only when it is not blank
            val effectiveRemoteCommand = terminalName ?: profile.remoteCommand?.takeUnless { it.isBlank() }

            if (effectiveRemoteCommand != null) {
                // With a PTY requested the command runs in the launched session; without one the
                // command is dropped with a warning and the launch proceeds with no command.
                if (profile.requestPty) {
                    ConnectionsViewModel.launchConnection(
                        viewModel = viewModel,
                        sessionId = sessionId,
                        profile = profile,
                        sshSession = sshSession,
                        hostConfigDef = hostConfigDef,
                        sessionName = null,
                        authHandle = authHandle,
                        remoteCommand = effectiveRemoteCommand
                    )
                    // Returning from inside try still runs the finally block, which clears
                    // connectingId.
                    return
                }
                viewModel.eventBus.events.tryEmit(
                    LogEntry("remoteCommand ignored on Eternal Terminal", Severity.WARNING)
                )
                ConnectionsViewModel.launchConnection(
                    viewModel = viewModel,
                    sessionId = sessionId,
                    profile = profile,
                    sshSession = sshSession,
                    hostConfigDef = hostConfigDef,
                    sessionName = null,
                    authHandle = authHandle,
                    remoteCommand = null
                )
                return
            }

            val sessionList = withContext(Dispatchers.IO) {
                StoreSyncJob(
                    manager = hostConfigDef,
                    connection = sshSession
                )
            }
            val matchedSession = AppUtils2.findMatchingOption(profile, sessionList)

            // Example: an empty list launches with sessionName null; a list of two names where
            // neither matches the profile goes to the picker branch.
            if (matchedSession != null || sessionList.isEmpty()) {
                ConnectionsViewModel.launchConnection(
                    viewModel = viewModel,
                    sessionId = sessionId,
                    profile = profile,
                    sshSession = sshSession,
                    hostConfigDef = hostConfigDef,
                    sessionName = matchedSession,
                    authHandle = authHandle
                )
            } else {
                // The live session stays open on the view model so the picker can finish or
                // dismiss it later; this call never disconnects it on this path.
                viewModel.sshSession = sshSession
                viewModel.currentProfile = profile
                viewModel.authHandle = authHandle
                // The same under the first commit's names, as the picker's dismiss (ViewModelAction 13) closes them.
                viewModel.etSession = TransportSession { sshSession.disconnect() }
                viewModel.etConnection = profile.host
                viewModel.etParams = authHandle
                viewModel.sessionSelection.value = SessionSelection(
                    sessionId = sessionId,
                    profileId = profile.id,
                    managerLabel = hostConfigDef.label,
                    sessionNames = sessionList,
                    manager = hostConfigDef,
                    transportType = "ET",
                    suggestedNewName = ConnectionsViewModel.suggestName(profile.label, sessionList)
                )
                // Cleared here so the list stops showing progress while the picker waits; the
                // finally block clears it again harmlessly.
                viewModel.connectingId.value = null
            }
        } catch (e: Exception) {
            Log.e("ConnectionsVM", "connectEternalTerminal failed for ${profile.label.shortHash()}: ${e.message}", e)
            val summary = authHandle?.describe()
            viewModel.connectionLogRepository.logEvent(
                profile.id,
                ConnectionState.FAILED,
                message = e.message,
                authSummary = summary
            )
            // The session opened in this call is disconnected, and state held on the view model
            // is cleared.
            disconnectOpened?.invoke()
            viewModel.sshSession = null
            viewModel.currentProfile = null
            viewModel.authHandle = null
            viewModel.connectionIdFactory.setState(sessionId, ConnectionState3.ERROR)
            viewModel.connectionIdFactory.release(sessionId)
            // orEmpty turns a null message into text, so the substring checks and blank tests
            // below never see null.
            val message = e.message.orEmpty()
            // Matching ignores case, so "AUTH FAIL" counts. Example: "Auth fail" with
            // keyAuthEnabled true gives showPassword true.
            val isAuthError = listOf("Auth fail", "Auth cancel", "authentication", "publickey").any { needle ->
                message.contains(needle, ignoreCase = true)
            }
            val showPassword = keyAuthEnabled && isAuthError
            // Branches are tried in order: a declined key unlock wins over every auth case. A
            // security key requirement applies only in the key-auth cases. With key auth on, an
            // auth error or blank message reselects the profile. With key auth off, an auth error
            // shows a credentials message. Anything else shows the message or a default.
            when {
                ConnectionsViewModel.isKeyUnlockDeclined(e) -> {
                    viewModel.errorMessage.value = if (message.isBlank()) "Key unlock was declined" else message
                }
                authState.securityKeyRequired && (showPassword || (keyAuthEnabled && message.isBlank())) -> {
                    // A pending prompt name is preferred over the raw exception text when telling
                    // the user which key failed.
                    val securityKeyName = viewModel.securityKeyRequest.prompt
                    viewModel.errorMessage.value = when {
                        securityKeyName != null -> "Security key: $securityKeyName"
                        message.isBlank() -> "Security key authentication failed"
                        else -> message
                    }
                }
                showPassword || (keyAuthEnabled && message.isBlank()) -> {
                    // This branch publishes the profile rather than an error, so errorMessage
                    // stays null as set at the start of run.
                    viewModel.profileSelected.value = profile
                }
                !keyAuthEnabled && isAuthError -> {
                    viewModel.errorMessage.value = "Authentication failed — check username and password"
                }
                else -> {
                    viewModel.errorMessage.value = message.ifBlank { "Eternal Terminal connection failed" }
                }
            }
        } finally {
            // Runs on every exit: both early returns, the picker branch, the launch and any caught
            // failure.
            viewModel.connectingId.value = null
        }
    }
}

/**
 * Connects an Eternal Terminal profile from the Connections list, with the profile's own command and
 * credentials; [password], when given, signs in in their place, else a refused sign-in asks for it.
 */
internal suspend fun ConnectionsViewModel.connectEternalTerminal(profile: ConnectionProfile, password: String? = null) =
    EternalTerminalConnector(this, profile, null, password.isNullOrEmpty(), null, password?.ifEmpty { null }).run()
