package unnamed

import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import rikka.shizuku.Shizuku
import sh.haven.core.local.ProotManager
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader

/**
 * Coroutine bodies for scoped flow collection, local VM network discovery, rootfs export,
 * SSH channel request handling and decor view tracking.
 */
class VmNetworkCoroutine {

    suspend fun collectWithin(
        collector: FlowCollector<Any?>,
        source: CollectorSource,
        state: CollectorState,
        key: Any?,
        flag: Boolean,
    ) {
        coroutineScope(CollectBlock(state, source, collector, key, flag, null))
    }

    suspend fun discover(netProbe: NetworkProbe) {
            // Only checks that the package is installed. Any lookup failure counts as absent; it
            // says nothing about whether the VM is running.
            val isVmAvailable = try {
                netProbe.context.packageManager.getPackageInfo("com.android.virtualization.terminal", 0)
                true
            } catch (_: Exception) {
                false
            }

            // Ports are probed in this order and the first that answers wins, so 8022 takes
            // precedence over 2222 and 22.
            val vmSshPort = listOf(8022, 2222, 22)
                .firstOrNull { netProbe.isOpen("127.0.0.1", it, 100) }

            val vmVncPort = listOf(5900, 5901, 5902)
                .firstOrNull { netProbe.isOpen("127.0.0.1", it, 100) }

            // Auto-create vsock forward via Shizuku if VM exists but SSH isn't reachable
            val effectiveVmSshPort = if (vmSshPort != null) {
                vmSshPort
            } else if (isVmAvailable && ShizukuShell.isAvailable() && ShizukuShell.hasPermission() &&
                createVsockForward(8022, 2, 22)
            ) {
                // Give it a moment to bind, then probe
                delay(200)
                // A zero exit from the forward command does not show that socat bound the port, so
                // only a successful probe reports 8022.
                if (netProbe.isOpen("127.0.0.1", 8022, 200)) {
                    Log.i("NetworkDiscovery", "Auto-forwarded VM SSH via Shizuku: localhost:8022 → vsock:2:22")
                    8022
                } else {
                    null
                }
            } else {
                null
            }

            // Try direct VM IP via the gateway
            val gatewayIp = readGatewayIp(netProbe)
            // Only port 22 is tried on the gateway address.
            val vmDirectSshPort = gatewayIp
                ?.let { ip -> listOf(22).firstOrNull { netProbe.isOpen(ip, it, 100) } }
            val vmDirectVncPort = gatewayIp
                ?.let { ip -> listOf(5900, 5901, 5902).firstOrNull { netProbe.isOpen(ip, it, 100) } }

            val effectiveVmAvailable = isVmAvailable

            // vmIp is set only when a direct port answered, so a gateway with nothing listening is
            // not reported as the VM.
            val info = NetworkInfo(
                vmAvailable = effectiveVmAvailable,
                vmSshPort = effectiveVmSshPort,
                vmVncPort = vmVncPort,
                vmIp = if (vmDirectSshPort != null || vmDirectVncPort != null) gatewayIp else null,
                vmDirectSshPort = vmDirectSshPort,
                vmDirectVncPort = vmDirectVncPort,
            )
            // Published once, after every probe, so observers never see a partially filled result.
            netProbe.networkInfo.value = info

            if (isVmAvailable) Log.d("NetworkDiscovery", "Android Terminal app detected")
            if (effectiveVmSshPort != null) Log.d("NetworkDiscovery", "Local VM SSH detected on port $effectiveVmSshPort")
            if (vmVncPort != null) Log.d("NetworkDiscovery", "Local VM VNC detected on port $vmVncPort")
            if (gatewayIp != null && (vmDirectSshPort != null || vmDirectVncPort != null))
                Log.d("NetworkDiscovery", "VM direct IP $gatewayIp: SSH=$vmDirectSshPort VNC=$vmDirectVncPort")
    }

    /**
     * Starts a socat forward from a local TCP port to a vsock port through Shizuku.
     * Returns whether the forward command succeeded.
     */
    private fun createVsockForward(hostPort: Int, cid: Int, vsockPort: Int): Boolean {
        // Repeats the caller's Shizuku check so this method returns false on its own when
        // permission is missing.
        if (!ShizukuShell.isAvailable() || !ShizukuShell.hasPermission()) return false
        return try {
            // nohup and the trailing & detach socat, so waitFor returns once the shell has
            // launched it. The exit code reflects the launch, not the bind.
            val cmd = "nohup socat TCP-LISTEN:$hostPort,fork,reuseaddr " +
                "VSOCK-CONNECT:$cid:$vsockPort </dev/null >/dev/null 2>&1 &"
            val proc = ShizukuShell.exec(cmd)
            val exitCode = proc.waitFor()
            if (exitCode == 0) {
                Log.i("WaylandSocket", "Vsock forward created: localhost:$hostPort → vsock:$cid:$vsockPort")
                true
            } else {
                Log.w("WaylandSocket", "Vsock forward failed with exit code $exitCode")
                false
            }
        } catch (e: Exception) {
            Log.w("WaylandSocket", "Vsock forward via Shizuku failed: ${e.message}")
            false
        }
    }

    /**
     * Reads the VM's gateway IP from /proc/net/route, through Shizuku when it is available.
     */
    private fun readGatewayIp(netProbe: NetworkProbe): String? {
        // Try via Shizuku first
        if (ShizukuShell.isAvailable() && ShizukuShell.hasPermission()) {
            try {
                // Looked up by reflection and invoked with a null receiver. Any failure here falls
                // through to reading the file directly.
                val method = Shizuku::class.java.getDeclaredMethod(
                    "newProcess",
                    Array<String>::class.java, Array<String>::class.java, String::class.java
                )
                method.isAccessible = true
                val proc = method.invoke(null, arrayOf("sh", "-c", "cat /proc/net/route"), null, null) as Process
                // Output is read fully before waitFor, so the process cannot stall on a full pipe.
                val result = proc.inputStream.bufferedReader().readText()
                proc.waitFor()
                val ip = netProbe.parseGateway(result)
                // A null parse also falls through to the direct read.
                if (ip != null) return ip
            } catch (e: Exception) {
                Log.d("NetworkDiscovery", "Shizuku route read failed: ${e.message}")
            }
        }
        // Fallback: read directly
        return try {
            // Any read or parse error yields null rather than throwing.
            BufferedReader(FileReader("/proc/net/route")).use { parseGatewayText(it.readText()) }
                .let { netProbe.parseGateway(it) }
        } catch (_: Exception) { null }
    }

    /**
     * Returns the text unchanged.
     */
    private fun parseGatewayText(content: String): String = content

    suspend fun exportRootfsTo(file: File, manager: ProotManager, name: String, flag: Boolean): ExportResult {
        // The result of mkdirs is ignored. An existing file is truncated, and the stream is closed
        // even if the export throws.
        file.parentFile?.mkdirs()
        return FileOutputStream(file).use { out ->
            manager.exportRootfs(name, out, flag)
        }
    }

    suspend fun handleChannelRequest(
        context: ChannelRequestContext,
        message: ChannelRequestMessage,
        wantReply: Boolean,
        channel: RemoteChannel,
        connection: SshConnection,
    ) {
        // Without DELIVER_REQUEST the request is dropped and no reply is sent, whatever wantReply
        // says.
        if (context.flags.contains(ChannelRequestFlag.DELIVER_REQUEST)) {
            SshConnection.logger.debug(
                "Received channel request: " + message.requestType.text + " (want_reply=" + wantReply + ")"
            )
            // Only exit-status and exit-signal on session channels count as handled. Every other
            // request type or channel gets a failure reply.
            val handled = if (channel is SessionRemoteChannel) {
                when (val payload = message.payload) {
                    is ExitStatusPayload -> {
                        channel.session.events.post(ExitStatusEvent(payload.status))
                        true
                    }
                    is ExitSignalPayload -> {
                        val signalName = payload.signalName.bytes.decodeToString()
                        // Any nonzero byte means the core was dumped.
                        val coreDumped = payload.coreDumped != 0
                        val errorMessage = payload.errorMessage.text
                        channel.session.events.post(ExitSignalEvent(signalName, errorMessage, coreDumped))
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
            // The reply depends on SEND_REQUEST_REPLY, not directly on wantReply.
            if (context.flags.contains(ChannelRequestFlag.SEND_REQUEST_REPLY)) {
                val recipient = channel.recipientId()
                if (handled) {
                    val reply = ChannelSuccessMessage(null)
                    reply.recipientChannel = recipient
                    reply.partial = false
                    // SSH_MSG_CHANNEL_SUCCESS
                    connection.sendPacket(encodeMessage(reply, 16384L), 99)
                } else {
                    val reply = ChannelFailureMessage(null)
                    reply.recipientChannel = recipient
                    reply.partial = false
                    // SSH_MSG_CHANNEL_FAILURE
                    connection.sendPacket(encodeMessage(reply, 16384L), 100)
                }
            }
        }
    }

    suspend fun trackDecorView(
        scope: CoroutineScope,
        enabled: Boolean,
        active: Boolean,
        view: View,
        tracker: DecorViewTracker,
        callback: DecorViewCallback,
    ) {
        // Does nothing unless both flags are set. With no window found, the tracker is cleared
        // instead of observed.
        if (enabled && active) {
            val decorView = findWindow(view.context)?.decorView
            if (decorView == null) {
                DecorViewTracker.clear(tracker)
            } else {
                observeDecorView(decorView, DecorViewAttachAction(scope, tracker), DecorViewDetachAction(callback))
            }
        }
    }
}
