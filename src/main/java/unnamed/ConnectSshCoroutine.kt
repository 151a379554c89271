/*
 * Runs one SSH connect attempt for a host profile as a suspend block that takes a coroutine scope.
 * It marks the host as connecting and gets or builds a client, then opens a jump session when
 * needed and runs the connect step on the IO dispatcher. When the server offers sessions, it also
 * runs the session listing step on the IO dispatcher. A success either hands off to the session
 * picker or completes the connection. A failure is logged, recorded in the history and closes the
 * new sessions, then becomes an error message, a password prompt or a retry at an address matched
 * by host key. The finally block clears the connecting marker on every exit.
 */
package unnamed

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
// The names this connect reads other classes under: the SSH session states, the connection log's
// statuses and the connect step's result.
import unnamed.ConnectionState9 as SessionState
import unnamed.ConnectionStatus2 as ConnectionStatus
import unnamed.SshConnectOutcome as ConnectResult

/**
 * The constructor values are the inputs of one attempt. passwordFallback and allowFallback steer
 * the failure handling. A non-null securityKeyName makes the new session attach to that name and
 * skips session listing.
 */
class ConnectSshCoroutine(
    internal val viewModel: ConnectionsViewModel,
    internal val hostProfile: ConnectionProfile,
    internal val profileId: String,
    internal val useKeyFlag: Boolean?,
    internal val securityKeyName: String?,
    internal val passphraseFlag: String?,
    internal val passwordFallback: Boolean,
    internal val allowFallback: Boolean,
    internal val jumpHostName: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.connectingHostId.value = hostProfile.id
        viewModel.errorMessage.value = null
        viewModel.resetConnectionUi()
        // first() takes the current setting value. When it is on, one AuthState serves as the
        // client's debug log and is later passed to collectDebugLog.
        val asBoolean = viewModel.settings.debugLoggingEnabled.first()
        val abIdentificationOnly = if (asBoolean) {
            AuthState()
        } else {
            null
        }
        // Only profiles with a shared connection key look for a live client. crossDeviceJsonExport
        // is non-null exactly when an existing client is reused, and that also skips the jump host
        // below.
        val crossDeviceJsonExport = if (hostProfile.sharedConnectionKey != null) {
            viewModel.liveClients.findClient(hostProfile.id)
        } else {
            null
        }
        // A reused client is already set up; a new one gets the view model's handlers
        val computeFingerprint = crossDeviceJsonExport ?: viewModel.clientFactory(hostProfile).also {
            it.setSecurityKeyHandler(viewModel.securityKeyHandler)
            it.setAuthPrompter(viewModel.authPrompter)
            it.setClientContext(ClientContext(viewModel.context.applicationContext))
            it.setDebugLog(abIdentificationOnly)
        }

        // The returned id keys this session in liveClients and debugLogs. It is the id that
        // failure handling sets to ERROR and closes.
        val authTypeOrdinal =
            viewModel.liveClients.createSession(hostProfile.id, hostProfile.name, computeFingerprint)
        // These Refs are handed to the connect step, which may set them. The catch block reads
        // usedSecurityKey and userPrompted, and success records profileRef.element rather than
        // hostProfile.
        val usedSecurityKey = Ref.BooleanRef()
        val profileRef = Ref.ObjectRef<ConnectionProfile>()
        profileRef.element = hostProfile
        val userPrompted = Ref.BooleanRef()
        // Jump session opened only for this connection; closed again on failure
        var jumpSessionId: String? = null
        try {
            try {
                val jumpHost = if (crossDeviceJsonExport != null) null else hostProfile.jumpHost
                var jumpSession: String? = null
                if (jumpHost != null) {
                    try {
                        val opened = viewModel.openJumpSession(jumpHost, "", null)
                        jumpSession = opened.first
                        // Only when the pair's second value is false is the jump session
                        // remembered for closing on failure. Otherwise it stays open when this
                        // attempt fails.
                        jumpSessionId = if (!opened.second) jumpSession else null
                    } catch (e: Exception) {
                        // The main session is marked failed and closed before any connect is
                        // tried. The return below still runs the finally block.
                        viewModel.liveClients.setState(authTypeOrdinal, SessionState.ERROR)
                        viewModel.liveClients.closeSession(authTypeOrdinal)
                        // Connectivity errors become a short text, e.g. a blank message gives
                        // "Jump host: connection failed". Other errors go to showConnectError with
                        // the profile and jump host.
                        if (!ConnectErrors.isConnectivityError(e)) {
                            viewModel.showConnectError(e, hostProfile, jumpHost, "Jump host", profileId, useKeyFlag)
                        } else {
                            val jumpMessage = e.message
                            viewModel.errorMessage.value = "Jump host: " +
                                (if (jumpMessage == null || jumpMessage.isBlank()) "connection failed" else jumpMessage)
                        }
                        return
                    }
                }
                if (jumpSession != null) {
                    viewModel.liveClients.setJumpSession(authTypeOrdinal, jumpSession)
                }

                // The connect step runs on the IO dispatcher with the shared Refs and the jump
                // session. Its result supplies the label and optional session tool used below.
                val result: ConnectResult = withContext(
                    Dispatchers.IO,
                    ConnectSshRequestPtyStep(
                        hostProfile,
                        viewModel,
                        crossDeviceJsonExport,
                        jumpHostName,
                        authTypeOrdinal,
                        profileId,
                        usedSecurityKey,
                        jumpSession,
                        computeFingerprint,
                        abIdentificationOnly,
                        passphraseFlag,
                        userPrompted,
                        profileRef,
                        null
                    )
                )
                // The log is parked under the session id, so a hand-off to the picker keeps it.
                // The completion path below removes it again.
                val debugLog = viewModel.collectDebugLog(abIdentificationOnly)
                if (debugLog != null) {
                    viewModel.debugLogs[authTypeOrdinal] = debugLog
                }
                if (securityKeyName != null) {
                    viewModel.liveClients.attachSession(authTypeOrdinal, securityKeyName)
                }
                val sessionTool = result.sessionTool
                // Listing only happens when no security key name was given and the result names a
                // session tool. An empty list falls through to normal completion.
                if (securityKeyName == null && sessionTool != null) {
                    val availableValues: List<String> = withContext(
                        Dispatchers.IO,
                        ListSessionsStep(computeFingerprint, sessionTool, result, null, 15.toByte())
                    )
                    if (availableValues.isNotEmpty()) {
                        // Remembered sessions that still exist on the server are preselected
                        val selectedValues = hostProfile.savedSessions?.split("|")?.filter {
                            it.isNotBlank() && availableValues.contains(it)
                        } ?: emptyList()
                        viewModel.recordConnected(profileRef.element, profileId, useKeyFlag, passphraseFlag != null)
                        viewModel.sessionPicker.value = SessionSelection(
                            authTypeOrdinal,
                            hostProfile.id,
                            result.label,
                            availableValues,
                            selectedValues,
                            result,
                            null,
                            ConnectionsViewModel.sessionPickerTitle(hostProfile.name, availableValues),
                            64
                        )
                        // The picker takes over from here, so completeConnection is not called and
                        // the session stays open. The finally block clears connectingHostId as
                        // well.
                        viewModel.connectingHostId.value = null
                        return
                    }
                }

                // A fresh collection is used when no log was parked, which happens when
                // collectDebugLog returned null above.
                val finishedLog = viewModel.debugLogs.remove(authTypeOrdinal)
                    ?: viewModel.collectDebugLog(abIdentificationOnly)
                viewModel.completeConnection(authTypeOrdinal, hostProfile.id, finishedLog)
                viewModel.recordConnected(profileRef.element, profileId, useKeyFlag, passphraseFlag != null)
                // A blank profileId leaves the profile's stored id untouched.
                if (!profileId.isBlank()) {
                    viewModel.applyProfileId(hostProfile, profileId)
                }
                return
            } catch (err: Exception) {
                // The cancel flag is read and reset at once, so a later attempt starts without it.
                // A cancelled attempt is recorded as "Cancelled by user" and shows no message.
                val selectedComparison = viewModel.cancelRequested
                viewModel.cancelRequested = false
                Log.e(
                    "ConnectionsVM",
                    "connectSsh failed for " + LogRedactor.redact(hostProfile.name) + ": " + err.message,
                    err
                )
                viewModel.connectionHistory.record(
                    hostProfile.id,
                    ConnectionStatus.FAILED,
                    endReason = if (selectedComparison) "Cancelled by user" else err.message,
                    optionalDecryptionContext = viewModel.debugLogs.remove(authTypeOrdinal)
                        ?: viewModel.collectDebugLog(abIdentificationOnly)
                )
                // Both the new session and an auto-created jump session are closed, so a failed
                // attempt leaves neither open.
                viewModel.liveClients.setState(authTypeOrdinal, SessionState.ERROR)
                viewModel.liveClients.closeSession(authTypeOrdinal)
                if (jumpSessionId != null) {
                    Log.d("ConnectionsVM", "Cleaning up auto-created jump session $jumpSessionId")
                    viewModel.liveClients.closeSession(jumpSessionId)
                }
                if (!selectedComparison) {
                    val message = err.message ?: ""
                    val connectivityError = ConnectErrors.isConnectivityError(err)
                    // left is true for an auth-looking failure: not a connectivity error, and the
                    // message contains one of these words in any case. detectedEncoding flags a
                    // passphrase failure the same way.
                    val left = !connectivityError && (message.contains("Auth fail", ignoreCase = true) ||
                        message.contains("Auth cancel", ignoreCase = true) ||
                        message.contains("authentication", ignoreCase = true) ||
                        message.contains("publickey", ignoreCase = true))
                    val detectedEncoding = !connectivityError && message.contains("passphrase", ignoreCase = true)
                    // Once the connect step has set userPrompted, an auth failure no longer falls
                    // back to a password prompt.
                    val fallbackToPassword = passwordFallback && left && !userPrompted.element

                    // The checks below run in order and the first match returns. A declined key
                    // unlock only shows its message.
                    if (ConnectionsViewModel.isKeyUnlockDeclined(err)) {
                        viewModel.errorMessage.value = if (message.isBlank()) "Key unlock was declined" else message
                        return
                    }
                    // When a security key was used, an auth failure, or any non-connectivity
                    // failure with passwordFallback, shows the key handler's last error instead of
                    // a password prompt.
                    if (usedSecurityKey.element && (fallbackToPassword || passwordFallback && !connectivityError)) {
                        val keyError = viewModel.securityKeyHandler.lastError
                        viewModel.errorMessage.value = if (keyError != null) {
                            "Security key: $keyError"
                        } else if (message.isBlank()) {
                            "Security key authentication failed"
                        } else {
                            message
                        }
                        return
                    }
                    // E.g. "Auth fail" with passwordFallback on, no prompt yet and no security key
                    // gives left true and fallbackToPassword true, so the profile goes to the
                    // password prompt.
                    if (fallbackToPassword) {
                        Log.d(
                            "ConnectionsVM",
                            "Auth failed, showing password fallback for " + LogRedactor.redact(hostProfile.name)
                        )
                        viewModel.passwordPrompt.value = hostProfile
                        return
                    }
                    // A failure with no message and no connectivity error is also treated as a
                    // reason to ask for a password.
                    if (passwordFallback && !connectivityError && message.isBlank()) {
                        viewModel.passwordPrompt.value = hostProfile
                        return
                    }
                    if (detectedEncoding) {
                        Log.d("ConnectionsVM", "Encrypted-key passphrase failed \u2014 prompting (#292)")
                        viewModel.passwordPrompt.value = hostProfile
                        return
                    }
                    // When the user was prompted and then cancelled, any error message is cleared
                    // and nothing is shown.
                    if (userPrompted.element && message.contains("Auth cancel", ignoreCase = true)) {
                        viewModel.errorMessage.value = null
                        return
                    }
                    // Parsed as (passwordFallback && !userPrompted) || !left. An auth failure
                    // matching the first half has already returned above, so in effect only
                    // failures that don't look like auth failures enter. The rest fall to the
                    // final authentication message.
                    if (passwordFallback && !userPrompted.element || !left) {
                        // An unreachable host may have moved; look it up by its host key
                        val connectedVia = if (connectivityError && allowFallback) {
                            // The lookup runs only for connectivity errors when allowFallback is
                            // set. Any exception from it counts as not found.
                            runCatching { viewModel.hostLocator.findByHostKey(hostProfile) }.getOrNull()
                        } else {
                            null
                        }
                        if (connectedVia == null) {
                            viewModel.errorMessage.value = if (message.isBlank()) "Connection failed" else message
                            return
                        }

                        // The address policy only chooses the wording of the notice. The stored
                        // profile is not changed here, and the retry uses a copy.
                        val notice = if (AddressPolicies.resolve(hostProfile.addressPolicy) == PersistenceMode.PERSIST) {
                            "${hostProfile.name}: address updated " + "${hostProfile.host} \u2192 $connectedVia (matched host key)"
                        } else {
                            "${hostProfile.name}: connected via $connectedVia (" + "${hostProfile.host} kept; matched host key)"
                        }
                        viewModel.eventLog.add(LogEntry(notice, Severity.INFO))
                        // Starts a new attempt with the host replaced by the matched address and
                        // false as the last argument. This attempt then returns.
                        viewModel.connectSsh(
                            hostProfile.copy(host = connectedVia),
                            profileId,
                            passwordFallback,
                            useKeyFlag,
                            passphraseFlag,
                            securityKeyName,
                            false
                        )
                        return
                    }
                    // Reached by auth-looking failures when fallback is off or the user was
                    // already prompted.
                    viewModel.errorMessage.value = "Authentication failed \u2014 check username and password"
                }
            }
        } finally {
            // Runs on every exit, including the early returns and the picker hand-off, so the host
            // never stays marked as connecting.
            viewModel.connectingHostId.value = null
        }
    }
}
