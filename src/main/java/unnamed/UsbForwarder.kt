package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Forwards a phone-attached USB device to the host of an SSH session (start binding 156), as a
 * profile's usbForwardVidPid asks: the device is opened, the USB/IP server exports it on loopback,
 * the host is asked for a remote forward to it and `usbip attach` runs there. When the profile's
 * session is connected again after a drop, the forward and the attach are made again.
 */
class UsbForwarder(
    private val usb: UsbConnection,
    private val usbIp: UsbIpServer,
    private val usbRedir: UsbRedirServer,
    private val liveClients: LiveClientRegistry,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Forwards the device [vidPid] ("1050:0406", hex) to the host of [sessionId]; returns the
     * running forward, or null when it could not be made ([onProgress] is told why).
     */
    suspend fun forwardDevice(sessionId: String, vidPid: String, onProgress: suspend (String) -> Unit): ForwardTarget? {
        val record = liveClients.sessions.value[sessionId]
        if (record == null || record.state != ConnectionState9.CONNECTED) {
            onProgress("USB forward: session $sessionId is not connected")
            return null
        }
        val ids = vidPid.trim().split(':').mapNotNull { it.trim().toIntOrNull(16) }
        if (ids.size != 2) {
            onProgress("USB forward: '$vidPid' is not VID:PID")
            return null
        }
        val device = usb.listDevices().firstOrNull { it.vendorId == ids[0] && it.productId == ids[1] }
        if (device == null) {
            onProgress("USB forward: no USB device $vidPid is attached")
            return null
        }
        val localPort = try {
            usb.connect(device.deviceName)
            withContext(Dispatchers.IO) { usbIp.export(0, device.deviceName, "127.0.0.1") }
        } catch (e: IOException) {
            onProgress("USB forward: ${e.message}")
            return null
        }
        val parts = device.deviceName.split('/')
        val busId = "${parts[parts.size - 2].toInt()}-${parts.last().toInt()}"
        val target = ForwardTarget(this, record.profileId, device.deviceName, busId, localPort)
        if (!attachHost(target, record.session, onProgress)) {
            target.close()
            return null
        }
        target.watcher = scope.launch {
            liveClients.sessions.collect { sessions ->
                val again = sessions.values.firstOrNull {
                    it.profileId == target.profileId && it.state == ConnectionState9.CONNECTED && it.session !== target.client
                } ?: return@collect
                onProgress("USB forward: session reconnected, attaching ${target.busId} again")
                attachHost(target, again.session, onProgress)
            }
        }
        return target
    }

    /**
     * Asks [client]'s host to listen on a loopback port (3240, the USB/IP port, or the next free
     * one) for [target]'s export and runs `usbip attach` there; true when the attach succeeded.
     */
    suspend fun attachHost(target: ForwardTarget, client: SshClient, onProgress: suspend (String) -> Unit): Boolean {
        target.client = client
        var remotePort = 0
        for (attempt in 0 until REMOTE_PORT_ATTEMPTS) {
            try {
                withContext(Dispatchers.IO) {
                    client.addRemoteForward("127.0.0.1", USBIP_PORT + attempt, "127.0.0.1", target.localPort)
                }
                remotePort = USBIP_PORT + attempt
                break
            } catch (e: Exception) {
                // The port is taken on the host: the next one is tried.
            }
        }
        if (remotePort == 0) {
            onProgress("USB forward: the host refused a remote forward for USB/IP")
            return false
        }
        target.remotePort = remotePort
        onProgress("USB forward: attaching ${target.busId} on the host")
        val result = try {
            client.exec("usbip --tcp-port $remotePort attach -r 127.0.0.1 -b ${target.busId}", ATTACH_TIMEOUT_MS)
        } catch (e: Exception) {
            onProgress("USB forward: usbip attach failed: ${e.message}")
            return false
        }
        if (result.exitCode != 0) {
            onProgress("USB forward: usbip attach failed: ${result.stderr.trim()}")
            return false
        }
        onProgress("USB forward: ${target.busId} attached on the host")
        return true
    }

    /** Ends [target]: no more re-attaching, the host's forward removed, the export stopped and the device closed. */
    fun stop(target: ForwardTarget) {
        target.watcher?.cancel()
        val client = target.client
        if (client != null && target.remotePort != 0) {
            try {
                client.removeRemoteForward(target.remotePort)
            } catch (e: Exception) {
                // The session is already gone, and its forward with it.
            }
        }
        if (usbIp.exportedDeviceId == target.deviceName) usbIp.stop()
        usb.release(target.deviceName)
    }

    private companion object {
        const val USBIP_PORT = 3240
        const val REMOTE_PORT_ATTEMPTS = 10
        const val ATTACH_TIMEOUT_MS = 30_000L
    }
}
