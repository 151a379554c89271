/*
 * Provides suspend operations: an RDP connect that may go through an SSH tunnel, a JSON-RPC style
 * call that copies one mail attachment into a connected backend, a remote session rename followed
 * by a refreshed listing, and a local UDP port forward relayed over a tunnel channel. The class
 * keeps no mutable state of its own. Each operation acts on its view model or on the objects
 * passed in.
 */
package unnamed

import android.util.Log
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TunnelSessionCoroutine(private val vm: ConnectionsViewModel) {
    suspend fun connectRdp(
        launchExternal: Boolean?,
        profile: ConnectionProfile,
        displayLabel: String,
        shortLabel: String,
        inputPort: Int,
        compositionKey: String,
        inputHost: String
    ) {
        val rdpNavigationEvent = vm.rdpNavigation
        val repository = vm.repository
        val state = vm.connectingProfileId
        if (launchExternal == true && !profile.isTemporary && !StringUtils.isBlank(displayLabel)) {
            val updatedProfile = profile.copy(cachedPassword = displayLabel)
            repository.updateProfile(updatedProfile)
        }
        val profileId = profile.id
        repository.markUsed(profileId)
        val hostName = profile.sshHostId
        if (!profile.useSshTunnel || hostName == null) {
            val navArgs = RdpNavigation(
                shortLabel,
                inputPort,
                compositionKey,
                displayLabel,
                inputHost,
                profile.useSshTunnel,
                null,
                profile.id,
                profile.rdpConsoleMode,
                profile.rdpColorDepth,
                profile.rdpResolution,
                profile.rdpScalePercent,
                profile.rdpDomain,
                profile.rdpGatewayEnabled,
                profile.rdpGatewayHost,
                profile.rdpGatewayUser,
                profile.rdpRedirectClipboard,
                profile.rdpRedirectAudio,
                profile.rdpRedirectStorage
            )
            rdpNavigationEvent.value = navArgs
            return
        }
        // The tunnel host still needs input; hand the pending RDP request over to the prompt
        val sshProfile = vm.sshHostNeedingPrompt(hostName)
        if (sshProfile != null) {
            val viewModel = vm
            viewModel.pendingRdpProfile.value = profile
            val rdpDisplayHolder = viewModel.pendingRdpDisplayLabel
            rdpDisplayHolder.value = displayLabel
            viewModel.pendingRdpLaunchExternal.value = launchExternal
            val sshPromptHolder = viewModel.sshHostPrompt
            sshPromptHolder.value = sshProfile
            return
        }
        try {
            state.value = profile.id
            val tunnelResult = vm.openSshTunnel(hostName, "", profile.id)
            val params = tunnelResult.first as String
            val externalLauncher = RdpNavigation(
                shortLabel,
                inputPort,
                compositionKey,
                displayLabel,
                inputHost,
                true,
                params,
                profile.id,
                profile.rdpConsoleMode,
                profile.rdpColorDepth,
                profile.rdpResolution,
                profile.rdpScalePercent,
                profile.rdpDomain,
                profile.rdpGatewayEnabled,
                profile.rdpGatewayHost,
                profile.rdpGatewayUser,
                profile.rdpRedirectClipboard,
                profile.rdpRedirectAudio,
                profile.rdpRedirectStorage
            )
            rdpNavigationEvent.value = externalLauncher
        } catch (rdpError: Exception) {
            Log.e("ConnectionsVM", "Failed to connect SSH tunnel host for RDP", rdpError)
            vm.onTunnelFailed(rdpError, profile, hostName, displayLabel, launchExternal)
        } finally {
            // Cleared in finally, so connectingProfileId also resets after a failed tunnel or a
            // failed cast.
            state.value = null
        }
    }

    /**
     * Every argument is checked before any work, and each missing or invalid one raises -32602
     * (JSON-RPC invalid params). Failures while reading or saving raise -32603 (internal error).
     * raise never returns normally, which is what lets extracted and resolution be used afterwards
     * as checked values.
     */
    suspend fun saveAttachment(api: JsonRemoteApi, args: JSONObject): JSONObject {
        val profileId = args.optString("profileId")
        if (profileId.isEmpty()) {
            JsonRpcErrors.raise(-32602, "Missing required argument: profileId")
        }
        val messageId = args.optString("messageId")
        if (messageId.isEmpty()) {
            JsonRpcErrors.raise(-32602, "Missing required argument: messageId")
        }
        if (!args.has("attachmentIndex")) {
            JsonRpcErrors.raise(-32602, "Missing required argument: attachmentIndex")
        }
        // has() separates a missing key from a bad value: a present but non-numeric
        // attachmentIndex reads as the -1 default and is reported as not non-negative.
        val idx = args.optInt("attachmentIndex", -1)
        if (idx < 0) {
            JsonRpcErrors.raise(-32602, "attachmentIndex must be a non-negative integer")
        }
        val destProfileId = args.optString("destProfileId")
        if (destProfileId.isEmpty()) {
            JsonRpcErrors.raise(-32602, "Missing required argument: destProfileId")
        }
        val destPath = args.optString("destPath")
        if (destPath.isEmpty()) {
            JsonRpcErrors.raise(-32602, "Missing required argument: destPath (destination directory)")
        }

        val resolved = api.resolveProfileId(profileId)
        val extracted = try {
            val engine = api.mailClient(resolved)
            val raw = engine.fetchRawMessage(resolved, messageId)
            MailUtils.extractAttachment(idx, raw)
        } catch (e: IndexOutOfBoundsException) {
            JsonRpcErrors.raise(-32602, "No attachment at index $idx (see read_mail_message)")
        } catch (e: RpcException) {
            throw e
        } catch (e: Exception) {
            JsonRpcErrors.raise(-32603, "Failed to read attachment: ${e.message}")
        }

        val bytes = extracted.bytes
        // 25L * 1024 * 1024 is 26,214,400 bytes. The check runs only after the whole attachment
        // has been extracted into memory.
        if (bytes.size > 25L * 1024 * 1024) {
            JsonRpcErrors.raise(-32603, "Attachment is ${bytes.size} bytes — exceeds 25 MiB cap")
        }

        val resolution = api.backends.connectedBackend(destProfileId)
        if (resolution == null) {
            JsonRpcErrors.raise(-32603, "No connected backend for profile $destProfileId")
        }

        val backend = resolution.backend
        val override = args.optString("destFilename")
        // A blank destFilename falls back to the attachment's own filename, and either one is
        // sanitized.
        val filename = JsonRemoteApi.sanitizeFilename(if (StringUtils.isBlank(override)) extracted.filename else override)
        // Trailing slashes are trimmed, so "/data/in//" becomes "/data/in". uniqueDestPath then
        // picks the final path, which the response reports.
        val normDir = StringUtils.trimEnd(destPath, '/')
        val savedPath = api.uniqueDestPath(backend, normDir, filename)
        try {
            backend.writeFile(savedPath, bytes)
        } catch (e: Exception) {
            JsonRpcErrors.raise(-32603, "Save failed: ${e.message}")
        }

        val out = JsonBuilder.objectWith("saved", "destProfileId", destProfileId, true)
        out.put("backend", backend.getLabel())
        out.put("destPath", savedPath)
        out.put("filename", filename)
        out.put("bytes", bytes.size)
        return out
    }

    /**
     * Runs the rename command on the IO dispatcher and treats exit code 0 as success. After a 500
     * ms pause it lists sessions again and publishes them with any error text. Every exception is
     * logged and swallowed, so the caller never sees a failure.
     */
    suspend fun renameSession(
        vm: TerminalViewModel,
        event: CommandEvent,
        oldName: String,
        newName: String,
        shell: RemoteShell,
        command: String
    ) {
        try {
            val result = withContext(Dispatchers.IO) { shell.exec(command) }
            val exitCode = result.exitCode
            val stderr = result.stderr
            val succeeded = exitCode == 0
            val error = if (!succeeded) {
                Log.w("TerminalViewModel", "renameRemoteSession failed: exit=$exitCode stderr='$stderr'")
                // Blank stderr gives a fallback message; for example, exit 1 yields "Rename failed
                // (exit 1)".
                if (StringUtils.isBlank(stderr)) "Rename failed (exit ${result.exitCode})" else stderr
            } else {
                null
            }
            delay(500L)
            // With no sessionName the method returns here, before the local rename, even when the
            // remote command succeeded.
            val sessionName = event.target.sessionName ?: return
            val output = withContext(Dispatchers.IO) { shell.listSessions(sessionName, event) }
            if (succeeded) {
                vm.renameLocalSession(event.id, oldName, newName)
            }
            // An empty listing clears remoteSessions to null, so any renameError is dropped as
            // well.
            if (output.isEmpty()) {
                vm.remoteSessions.value = null
            } else {
                val updated = event.copy(sessions = output, renameError = error)
                vm.remoteSessions.value = updated
            }
        } catch (e: Exception) {
            Log.e("TerminalViewModel", "renameRemoteSession failed", e)
        }
    }

    /**
     * Binds a local UDP socket and records the bound port and an active-forward entry on the
     * manager. It then signals udpStarted and relays datagrams in two coroutines until the
     * outbound one ends. The socket and channel are closed if binding fails and when relaying
     * ends.
     */
    suspend fun openUdpForward(
        scope: CoroutineScope,
        manager: PortForwardManager2,
        rule: TunnelPortForwardRule,
        sessionDeferred: ConnectionTransport,
        udpStarted: FailableDeferred
    ) {
        val tunnelId = rule.id

        // A null channel means the backend has no UDP support. unsupported serves as the elvis
        // result, so it does not return normally.
        val overrideTransport = sessionDeferred.openUdpChannel()
            ?: TunnelErrors.unsupported("This tunnel backend does not support UDP forwarding")
        // The socket is created unbound so that reuseAddress is set before bind. Binding is to
        // loopback only.
        val socket = DatagramSocket(null).apply {
            try {
                reuseAddress = true
                bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), rule.localPort))
            } catch (e: Throwable) {
                runCatching { close() }
                runCatching { overrideTransport.close() }
                throw e
            }
        }
        // Read back from the socket, so a rule with localPort 0 records the port the system chose.
        val boundPort = socket.localPort

        // A new map is assigned each time rather than the current one being mutated, so observers
        // of boundPorts see a changed value. LinkedHashMap keeps the insertion order.
        manager.boundPorts.value = if (manager.boundPorts.value.isEmpty()) {
            mapOf(tunnelId to boundPort)
        } else {
            LinkedHashMap(manager.boundPorts.value).also { it[tunnelId] = boundPort }
        }
        manager.activeForwards[tunnelId] =
            ActionHolder(rule, coroutineContext[Job]!!, { stopUdpForward(scope, socket, overrideTransport) })

        // Completed only after the port and entry are registered, so a waiter can read them.
        udpStarted.complete(Unit)

        // Address of the local client, shared by both directions
        val clientAddress = AtomicReference<SocketAddress?>(null)
        val resolvedHost = runCatching { InetAddress.getByName(rule.remoteHost).hostAddress ?: rule.remoteHost }
            .getOrDefault(rule.remoteHost)
        try {
            // Both relays run in the passed scope rather than as children of this coroutine. The
            // forward lasts until the outbound relay finishes; the inbound one is then cancelled
            // and awaited.
            val outbound = scope.launch {
                forwardUdpOutbound(socket, clientAddress, overrideTransport, resolvedHost, rule)
            }
            val inbound = scope.launch {
                forwardUdpInbound(socket, overrideTransport, clientAddress)
            }
            outbound.join()
            inbound.cancelAndJoin()
        } finally {
            runCatching { socket.close() }
            runCatching { overrideTransport.close() }
        }
    }
}
