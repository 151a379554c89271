/*
 * Opens a session for a connection profile in a tab and returns the authentication profile that
 * was used. There are two routes. If a live session is passed in, the tab's session record is
 * rewritten and no new dial happens. Otherwise the code resolves credentials, builds a full
 * session config, picks a tunnel and dials through the view model. While it dials, it holds shared
 * view-model state (dialingSession, connectProgress).
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.first

class ConnectSessionCoroutine2(
    private val request: ConnectionProfile,
    private val viewModel: ConnectionsViewModel,
    private val existingSession: SshSession?,
    private val sessionName: String,
    private val tabId: String,
    private val proxyHost: String,
    private val resultHolder: AuthState,
    private val jumpHostName: String?,
    private val sessionHandle: SshSession,
    private val dialOptions: AuthHandle,
    private val proxy: String?,
    private val extra: AuthState,
    private val resultSuspend: PendingPorts
) {

    /**
     * Both routes return the same resolved auth profile. Exceptions from the tunnel lookup or the
     * dial reach the caller.
     */
    suspend fun connect(): AuthProfile {
        // A profile with a local shell root needs no authentication.
        val localShellRoot = request.localShellRoot
        val resolveAuthProfile = if (localShellRoot != null && !localShellRoot.isBlank()) {
            AuthProfile.NONE
        } else {
            viewModel.resolveAuthProfile(request)
        }
        // A blank override such as "  " is treated as absent, so the settings default is used.
        // first() suspends until that settings flow emits a value.
        var str = request.sessionCommandOverride
        if (str != null && str.isBlank()) {
            str = null
        }
        if (str == null) {
            str = viewModel.settings.defaultSessionCommand.first()
        }

        // On the reuse route the config carries empty credentials and a fixed ReconnectPolicy(6),
        // not the profile's policy. It also has no proxy, tunnel or forwards.
        if (existingSession != null) {
            Log.i(
                "ConnectionsVM",
                "Reusing live SSH connection to " + EgressFormat.format(request.address) + " for a second session (no new dial)"
            )
            val constants = Constants(
                host = request.host,
                port = request.port,
                name = sessionName,
                credentials = SSHCredentials(""),
                options = AndroidHelpers.parseCookieHeader(request.sshOptions),
                localShellRoot = request.localShellRoot,
                verbose = request.verbose,
                reconnectPolicy = ReconnectPolicy(6)
            )
            viewModel.sessions.updateSession(tabId, constants, resolveAuthProfile, str, request.tabTitle, request.tabColor)
            return resolveAuthProfile
        }

        val credentials = viewModel.resolveCredentials(request, proxyHost)
        // The credential description is published before dialing, so it is set even when the dial
        // later fails.
        resultHolder.value = credentials.describe()
        val host = request.host
        val port = request.port
        val options = AndroidHelpers.parseCookieHeader(request.sshOptions)
        val useAgent = request.useAgent
        val shellRoot = request.localShellRoot
        val verbose = request.verbose
        val proxyConfig = ProfileMappers.proxyConfigOf(request)
        val tunnel = request.tunnel
        val forwards = viewModel.loadForwards(request)
        val sessionConfig = Constants(
            host, port, sessionName, credentials, options, useAgent, shellRoot, verbose,
            proxyConfig, tunnel, forwards, ProfileMappers.reconnectPolicyOf(request)
        )

        // Through a jump host the tunnel comes from its open session, otherwise from the profile's proxy.
        val proxyChain = if (jumpHostName != null) {
            // This throw happens before dialingSession is set, so there is no shared state to
            // clear.
            viewModel.sessions.tunnelFor(jumpHostName)
                ?: throw Exception("Jump host session not usable for tunneling")
        } else {
            viewModel.proxyResolver.resolve(request)
        }

        Log.d(
            "ConnectionsVM",
            "Connecting to " + EgressFormat.formatEndpoint(sessionConfig.host, sessionConfig.port) +
                " (proxy=" + (proxyChain != null) + ")"
        )
        // The finally block clears this marker on success and on failure.
        viewModel.dialingSession = sessionHandle
        try {
            val hostKeyVerifier = viewModel.hostKeyVerifier
            val identity = viewModel.loadIdentity(request)
            viewModel.connect(
                sessionHandle,
                sessionConfig,
                proxyChain,
                hostKeyVerifier,
                identity,
                request.compression,
                viewModel.buildAuthCallback(request, dialOptions),
                request.jumpHost != null,
                request,
                proxy != null,
                StateCallback(extra, 22),
                ResultCallback(resultSuspend, 2)
            )
            viewModel.connectProgress.set(null)
            if (sessionHandle.shouldRememberHost()) {
                // compareAndSet stores the key only when none is stored yet, so an earlier
                // remembered key is never replaced.
                viewModel.lastHostKey.compareAndSet(null, HostKeys.keyOf(sessionConfig.port, sessionConfig.host))
            }
        } catch (e: ConnectionException) {
            viewModel.connectProgress.set(null)
            // A cancelled connect skips the error report but still rethrows. The rethrown error is
            // the underlying cause if there is one, otherwise the ConnectionException itself.
            if (!viewModel.connectCancelled) {
                viewModel.reportConnectionError(e.reason, request.jumpHost != null)
            }
            throw e.cause ?: e
        } finally {
            viewModel.dialingSession = null
            // This line also clears progress for exception types that the catch block does not
            // handle.
            viewModel.connectProgress.set(null)
        }

        // The tab gets its session record only after a successful dial.
        viewModel.sessions.updateSession(tabId, sessionConfig, resolveAuthProfile, str, request.tabTitle, request.tabColor)
        // The post-connect task runs only for sessions opened without a jump host name.
        if (jumpHostName == null) {
            viewModel.sessions.launchFor(PostConnectTask(request, viewModel, null), tabId)
        }
        return resolveAuthProfile
    }
}
