package unnamed

import android.util.Log

/**
 * Runs one command for the MCP `run_command` tool over a saved profile's SSH session,
 * **reusing a live connection when one exists and connecting headlessly otherwise**.
 *
 * Reuse-first: if the profile already has a live [PlainProtocolHandler] in
 * [LiveClientRegistry], the command runs on it with no handshake and nothing torn down.
 *
 * Headless connect: when there is no live session (or the live one is unusable), a one-shot
 * session is connected, the command runs on it, and the session is always disconnected afterwards.
 *
 * Host-key trust is fail-closed and never prompts: a known host is accepted, an UNKNOWN host is
 * refused until an interactive connect trusts it, and a CHANGED key is refused loudly.
 */
internal class HeadlessSshExec(
    private val profiles: ProfileRepository2,
    private val liveClients: LiveClientRegistry,
    private val credentials: SshKeyRepository,
    private val headlessConnector: SshIdentityRepository,
    private val coroutineRunner: HostKeyPrompter,
    private val hostRediscoverer: HostRediscoverer,
    @JvmField val timeSource: HttpClient2? = null,
    @JvmField val eventSink: SignatureFactory? = null,
    private val knownHosts: TunnelResolver? = null
) {
    /** Creates a fresh one-shot session for each headless connect. */
    private val sessionFactory: () -> SshClient = { SshClient(timeSource, eventSink) }

    /**
     * Run [command] on the connection [profileId].
     *
     * Two paths, in order:
     * 1. **Reuse live** — if a [PlainProtocolHandler] for that profile is already in [LiveClientRegistry],
     *    exec on it. If it turns out to be unusable, fall through to the headless path.
     * 2. **Headless connect** — otherwise connect a one-shot session with credentials sourced from the
     *    profile, verify the host key, exec, then tear down.
     *
     * Throws [RpcException] for an unknown or non-SSH profile, no headless-usable credential,
     * an unknown or changed host key, or a failed connect/auth/exec.
     */
    suspend fun runCommand(
        profileId: String,
        command: String,
        timeoutMs: Long,
    ): ExecOutcome {
        val profile = profiles.findProfile(profileId)
            ?: JsonRpcErrors.report(-32602, "Unknown connection profile: $profileId (see list_connections)")
        // Rejects non-SSH profiles before the live lookup, so neither path is attempted for them.
        if (!profile.isSshType) {
            JsonRpcErrors.report<Unit>(
                -32602,
                "Profile '${profile.label}' is ${profile.connectionType}, not SSH — run_command needs an SSH profile"
            )
        }

        // Path 1: reuse a live session.
        val liveSession = liveClients.findSession(profileId)
        if (liveSession != null) {
            try {
                // Only IllegalStateException falls through to a headless connect. Any other exec
                // failure on the live session propagates, and no second session is opened.
                val result = liveSession.exec(command, timeoutMs)
                return ExecOutcome(result, true)
            } catch (e: IllegalStateException) {
                // The registered session is no longer usable; fall through to the headless connect below.
                Log.i("HeadlessSshExec", "Live client for '${profile.label.shortHash()}' not usable (${e.message}) — trying headless connect")
            }
        }

        // Path 2: headless one-shot connect.
        return connectAndExec(headlessConnector.retargetIdentity(profile), command, timeoutMs)
    }

    /**
     * Connect a one-shot session for [profile], verify the host key fail-closed, exec [command],
     * and always disconnect. A connect failure that looks like a stale address is retried once
     * after rediscovering the host.
     */
    private suspend fun connectAndExec(
        profile: ConnectionProfile,
        command: String,
        timeoutMs: Long,
    ): ExecOutcome {
        val lease = credentials.loadCredentials(profile)
        // Stops before any session is created when no credential can be used without user
        // interaction.
        if (lease == null) {
            JsonRpcErrors.report<Unit>(
                -32603,
                "Profile '${profile.label}' has no headless-usable credential (needs a stored password or an unencrypted non-FIDO2 key). " +
                    "Connect it in Haven first — run_command reuses a live connection."
            )
        }

        // ReconnectPolicy(6) belongs to the connection itself. It is separate from the single
        // rediscovery retry done here.
        val connection = ConnectionUri(
            host = profile.host,
            port = profile.port,
            user = profile.username,
            auth = lease,
            familyPref = IpPreference.valueOf(profile.parseAddressFamily().name),
            bindAddress = profile.bindAddress,
            retry = ReconnectPolicy(6)
        )

        // Created before the try so the finally always disconnects it, whether connect fails, the
        // host key is refused or exec throws.
        val session = sessionFactory()
        val stanza = knownHosts?.resolveProxy(profile)
        try {
            // Set once the host key has already been checked during the connect itself.
            var hostKeyVerified = false
            val hostKey: KnownHostEntry? = try {
                val keys = emptyList<KeyCredential>()
                session.connect(
                    connection = connection,
                    proxyStanza = stanza,
                    availableIdentities = keys,
                    onHostKey = { key ->
                        hostKeyVerified = true
                        verifyHostKey(profile, key)
                    },
                )
            } catch (e: RpcException) {
                // Rethrown untouched so that a host-key refusal thrown from onHostKey is not
                // mistaken for a network failure. Without this, a refusal would fall into the
                // rediscovery retry below.
                throw e
            } catch (e: Exception) {
                // Recover from a stale address by rediscovering the host and retrying once.
                if (!ConnectErrors.isRediscoverable(e)) {
                    throw RpcException(-32603, "Connect to '${profile.label}' failed: ${describeError(e)}")
                }
                // A null or failed rediscovery means no retry, and the caller gets the original
                // connect error.
                val newIp = rediscover(profile) ?: throw RpcException(
                    -32603, "Connect to '${profile.label}' failed: ${describeError(e)}"
                )
                Log.i("HeadlessSshExec", "'${profile.label.shortHash()}' host rediscovered ${profile.host.shortHash()} → ${newIp.shortHash()} — retrying")
                try {
                    // Only the host changes. Port, user, credential, proxy jumps and address
                    // family are kept. The host key is still checked against the profile, not
                    // against the new address.
                    val retryConnection = connection.copy(host = newIp)
                    // No identities beyond the lease are offered: this build has no source
                    // of them besides the saved keys already in the lease.
                    val keys = emptyList<KeyCredential>()
                    session.connect(
                        connection = retryConnection,
                        proxyStanza = stanza,
                        availableIdentities = keys,
                        onHostKey = { key ->
                            hostKeyVerified = true
                            verifyHostKey(profile, key)
                        },
                    )
                } catch (retryErr: RpcException) {
                    // Same rule as the first attempt: a host-key refusal on the retry surfaces as
                    // is, not wrapped as a connect failure.
                    throw retryErr
                } catch (retryErr: Exception) {
                    throw RpcException(-32603, "Connect to '${profile.label}' failed after host rediscovery ($newIp): ${retryErr.message ?: retryErr.javaClass.simpleName}")
                }
            }

            // Checks the returned entry only when the connect did not already run onHostKey, so
            // the key is verified exactly once and before any command is sent.
            if (!hostKeyVerified && hostKey != null) {
                verifyHostKey(profile, hostKey)
            }
            val result = session.exec(command, timeoutMs)
            return ExecOutcome(result, false)
        } finally {
            // Runs only for the one-shot session. A reused live session is never disconnected
            // here.
            disconnectQuietly(session)
        }
    }

    /**
     * Checks [hostKey] against the known hosts without prompting: a trusted key passes, an unknown
     * key is refused (fail-closed TOFU) and a changed key is refused as a possible MITM.
     */
    private suspend fun verifyHostKey(
        profile: ConnectionProfile,
        hostKey: KnownHostEntry,
    ) {
        when (coroutineRunner.verify(KnownHostEntry(profile.host, profile.port, hostKey.keyType, hostKey.publicKeyBase64))) {
            is VerifyResult.Trusted -> return
            is VerifyResult.Unknown -> JsonRpcErrors.report(
                -32603,
                "Unknown host key for '${profile.label}' — refusing (fail-closed TOFU). " +
                        "Connect the profile interactively once to trust the host, then retry.",
            )

            is VerifyResult.KeyChanged -> JsonRpcErrors.report(
                -32603,
                "HOST KEY CHANGED for '${profile.label}' — refusing (possible MITM). " +
                        "Reconnect interactively in Haven to review the new key.",
            )
        }
    }

    /**
     * Re-discover a profile's host after a connect failure. A discovery failure returns null and
     * never propagates; null means no retry.
     */
    private suspend fun rediscover(profile: ConnectionProfile): String? =
        runCatching { hostRediscoverer.rediscoverHost(profile) }.getOrNull()

    /** The human-readable reason for a connect failure, falling back through the cause chain. */
    private fun describeError(e: Exception): String = e.message ?: e.cause?.message ?: e.javaClass.simpleName

    /** Disconnect the headless session, ignoring a teardown failure so it can't mask the original
     * error or the successful result. */
    private fun disconnectQuietly(session: SshClient) {
        runCatching { session.disconnect() }
    }
}
