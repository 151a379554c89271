/*
 * Opens a terminal tab for an SSH profile as a suspend extension on TerminalViewModel, raising
 * fullscreenFlow while it works and lowering it on every exit. A pending command is first resolved
 * against sessionStore, and if it names a session, that session is selected instead. Otherwise the
 * tab uses an idle connected session with no shell or tunnel, or a live connection from
 * generalConnectionManager, or a pooled client dialed fresh with host-key checks. Once a session
 * id exists, the pending command, the forced-shell flag or the login command decide whether
 * connectSession runs or a CommandEvent is emitted.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConnectionState9 as SessionState
import unnamed.ConnectionUri as Constants
import unnamed.VerifyResult.KeyChanged as HostKeyChanged
import unnamed.VerifyResult.Trusted as HostKeyUnchanged
import unnamed.VerifyResult.Unknown as NewHostChange

suspend fun TerminalViewModel.openSshTab(
    pendingCommand: String?,
    profileId: String,
    connectionParams: Constants,
    authProfile: AuthProfile,
    sessionNameForNew: String,
    forceNewSession: Boolean,
) {
    fullscreenFlow.value = true
    // Set only when the resolve error needs a prompt that the connection policy does not allow. It
    // then turns off both reuse paths below, so the tab dials a fresh client.
    var cmdResolveErr = false
    // Resolve the pending command first; if it already maps to a session,
    // select that session instead of opening a new tab.
    if (pendingCommand != null) {
        val resolved = sessionStore.resolve(profileId, pendingCommand)
        // Both ResolvedSession and ResolvedFailure carry a session id, and either one means a tab
        // for this command already exists.
        val existingCmdId = when (resolved) {
            is ResolvedSession        -> resolved.sessionId
            is ResolvedFailure -> resolved.sessionId
            else                      -> null
        }
        if (existingCmdId != null) {
            withSessionLock()
            selectSessionById(existingCmdId)
            // These early returns come before the outer try, so its finally does not run and
            // fullscreenFlow must be cleared by hand.
            fullscreenFlow.value = false
            return
        }
        if (resolved is ResolvedError) {
            // Any other ResolvedError, or one whose prompt the policy allows, is shown with its
            // message and ends the call.
            if (resolved.needsPrompt && !connectionParams.policy.isAllowed) {
                cmdResolveErr = true
            } else {
                errorMessageFlow.value =
                    appContext.getString(R.string.error_ssh_connection,
                        resolved.message)
                fullscreenFlow.value = false
                return
            }
        }
    }
    // Prefer an existing shell-less session and open the shell channel
    // on it instead of re-dialing the host. Falls through to the
    // live-session / dial-fresh flow when no idle session exists.
    val shelllessSession = if (cmdResolveErr) null else
        generalConnectionManager.listSessions(profileId)
            .firstOrNull {
                // Only the first match is taken. Detached sessions and sessions that already hold
                // a shell or tunnel handle are skipped.
                it.state == SessionState.CONNECTED
                    && !it.detached
                    && it.shellHandle == null
                    && it.tunnelHandle == null
            }
    // Without an idle session, a live connection is reused only when the profile has a tunnel
    // config or the auth profile has a login command. Otherwise a new client is dialed even if a
    // connection exists.
    val liveSession = when {
        cmdResolveErr -> null
        shelllessSession != null -> shelllessSession.sshSession
        profileRepository.findProfile(profileId)?.tunnelConfigId != null
            || authProfile.loginCommand != null ->
            generalConnectionManager.findLiveSession(profileId)
        else -> null
    }

    // A client is taken from overflowClientPool only when liveSession is null.
    var sshClientRef = liveSession ?: overflowClientPool.acquire()
    try {
        val sessionId = if (shelllessSession != null) {
            shelllessSession.sessionId
        } else {
            // The session is created before any dial so that later failures can forget or discard
            // it by id. An exception thrown here skips the inner catch and reaches only the
            // finally.
            generalConnectionManager.createSession(profileId, sessionNameForNew, sshClientRef)
        }
        try {
            if (shelllessSession != null) {
                Log.i("TerminalViewModel",
                    "Opening shell on existing shell-less session $sessionId for $sessionNameForNew")
            } else if (liveSession != null) {
                Log.i("TerminalViewModel",
                    "Reusing live SSH connection to $sessionNameForNew for a new tab (no new dial)")
                // The reused connection still needs the auth profile's tunnel attached to the new
                // session id.
                generalConnectionManager.attachTunnel(authProfile, sessionId, profileId)
            } else {
                val proxy = profileRepository.findProfile(profileId)
                    ?.let { clientFactory.resolveProxy(it) }
                var authenticated = false
                var hostKeyChanged: Boolean? = null
                // connectClient runs on the IO dispatcher. Its callbacks record whether
                // authentication finished and whether the host key changed, and the catch and the
                // check below read those flags.
                val hostKeyResult: KnownHostEntry? = try {
                    withContext(Dispatchers.IO) {
                        connectClient(sshClientRef, connectionParams, proxy,
                            onAuthenticated = { authenticated = true },
                            onHostKeyChanged = { hostKeyChanged = it })
                    }
                } catch (e: HostKeyRejectedException) {
                    sshClientRef.disconnect()
                    generalConnectionManager.forgetSession(sessionId)
                    // If the callback never fired, the flag is null and the case counts as an
                    // unknown host, not a changed key.
                    val changed = hostKeyChanged == true
                    val reason = if (changed) "Host key changed" else "Unknown host key"
                    Log.w("TerminalViewModel",
                        reason + " for " + HostFormatter.forLog(connectionParams.host, connectionParams.port)
                            + " \u2014 aborting new tab")
                    errorMessageFlow.value =
                        appContext.getString(
                            if (changed) R.string.error_host_key_rejected
                            else R.string.error_host_key_not_trusted,
                            "${connectionParams.host}:${connectionParams.port}")
                    fullscreenFlow.value = false
                    return
                }

                // Host-key verification runs only when connectClient did not report
                // authentication. A null KnownHostEntry counts as trusted; otherwise
                // connectionChecker.prompt decides. Unknown and KeyChanged both disconnect, forget
                // the session and abort, each with its own message.
                if (!authenticated) {
                    when (if (hostKeyResult == null) HostKeyUnchanged
                          else connectionChecker.prompt(hostKeyResult)) {
                        is NewHostChange -> {
                            sshClientRef.disconnect()
                            generalConnectionManager.forgetSession(sessionId)
                            Log.w("TerminalViewModel",
                                "Unknown host key for "
                                    + HostFormatter.forLog(connectionParams.host, connectionParams.port)
                                    + " \u2014 aborting new tab")
                            errorMessageFlow.value =
                                appContext.getString(R.string.error_host_key_not_trusted,
                                    "${connectionParams.host}:${connectionParams.port}")
                            fullscreenFlow.value = false
                            return
                        }
                        is HostKeyUnchanged -> { /* proceed */ }
                        is HostKeyChanged -> {
                            sshClientRef.disconnect()
                            generalConnectionManager.forgetSession(sessionId)
                            Log.w("TerminalViewModel",
                                "Host key changed for "
                                    + HostFormatter.forLog(connectionParams.host, connectionParams.port)
                                    + " \u2014 aborting new tab")
                            errorMessageFlow.value =
                                appContext.getString(R.string.error_host_key_rejected,
                                    "${connectionParams.host}:${connectionParams.port}")
                            fullscreenFlow.value = false
                            return
                        }
                    }
                }

                // Only freshly dialed sessions are registered and get an event dispatch here; both
                // reuse branches skip this step.
                generalConnectionManager.registerSession(sessionId, connectionParams, authProfile)
                generalConnectionManager.dispatch({ onSessionEvent(profileId) }, sessionId)
            }

            // The pending command is sent on every path, including a fresh dial after a resolve
            // error.
            if (pendingCommand != null) generalConnectionManager.sendCommand(sessionId, pendingCommand)
            // A forced new session enables the shell, sends the shell command and connects,
            // skipping the login-command step.
            if (forceNewSession) {
                generalConnectionManager.enableShell(sessionId)
                generalConnectionManager.sendCommand(sessionId, "shell")
                connectSession(sessionId)
                return
            }
            val loginCmd = authProfile.loginCommand
            // The login command runs only when no pending command was given. A non-empty result
            // goes to the UI as a CommandEvent and the tab is not connected here; an empty list
            // falls through to connectSession.
            if (pendingCommand == null && loginCmd != null) {
                val commandList = withContext(Dispatchers.IO) {
                    runLoginCommand(sshClientRef, loginCmd, authProfile, sessionId)
                }
                if (commandList.isNotEmpty()) {
                    val record      = generalConnectionManager.getRecord(sessionId)
                    // The record title names the snippet when present, otherwise takeKth(8,
                    // sessionId) does. uniqueSessionName then builds the event's session name from
                    // it and the command list.
                    val snippetName = record?.title ?: takeKth(8, sessionId)
                    pendingSnippetFlow.value = CommandEvent(
                        profileId, authProfile.name, commandList, sessionId,
                        authProfile, TerminalViewModel.uniqueSessionName(snippetName, commandList))
                    fullscreenFlow.value = false
                    return
                }
            }
            connectSession(sessionId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than being shown as a
            // connection error with the session discarded.
            throw e
        } catch (e: Exception) {
            Log.e("TerminalViewModel", "addSshTabForProfile failed", e)
            // Any other failure after the session id exists discards that session and shows the
            // message, or the exception's class name when the message is null.
            generalConnectionManager.discardSession(sessionId)
            errorMessageFlow.value =
                appContext.getString(R.string.error_ssh_connection,
                    e.message ?: e.javaClass.simpleName)
        }
    } finally {
        // Runs on every exit after the client is acquired, including the early returns inside the
        // inner try.
        fullscreenFlow.value = false
    }
}
