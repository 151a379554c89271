package unnamed

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The USB serial sessions (start binding 52): each opens the device named by its "vendorId:productId"
 * key, claims its CDC interfaces and sets the line from its [SessionParams].
 */
class TerminalRegistry(@JvmField val context: Context) {

    @JvmField val sessions = MutableStateFlow<Map<String, SessionState6>>(emptyMap())

    fun startSession(profileId: String, label: String, deviceKey: String, params: SessionParams): String {
        val id = UUID.randomUUID().toString()
        val state = SessionState6(id, profileId, label, ConnectionState6.CONNECTING, deviceKey, params, null, null, null)
        sessions.update { it + (id to state) }
        return id
    }

    /** The attached device whose vendor and product ids (hex, "00ff:0010") match [deviceKey]. */
    fun findDevice(deviceKey: String): UsbDevice? {
        val ids = deviceKey.split(":")
        val vendorId = ids.getOrNull(0)?.toIntOrNull(16) ?: return null
        val productId = ids.getOrNull(1)?.toIntOrNull(16) ?: return null
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        return manager.deviceList.values.firstOrNull { it.vendorId == vendorId && it.productId == productId }
    }

    suspend fun connect(sessionId: String) {
        val session = sessions.value[sessionId] ?: error("Session $sessionId not found")
        // A session that already has an open port is not opened a second time.
        if (session.link != null) return
        val link = try {
            withContext(Dispatchers.IO) { openPort(session) }
        } catch (e: Exception) {
            Log.e("TerminalRegistry", "USB serial open failed for " + LogSanitizer.mask(session.label) + ": " + e.message)
            setConnectionState(sessionId, ConnectionState6.ERROR)
            throw e
        }
        sessions.update { current ->
            val existing = current[sessionId]
            // A disconnect during the open leaves the map unchanged; the port is closed then.
            if (existing != null) {
                current + (sessionId to SessionState6.copy(existing, ConnectionState6.CONNECTED, link.device.device.productName, link, null, 0x100))
            } else {
                link.release()
                current
            }
        }
    }

    private fun openPort(session: SessionState6): SessionLink {
        val device = findDevice(session.deviceKey) ?: error("USB device ${session.deviceKey} is not attached")
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        if (!manager.hasPermission(device)) error("No permission for USB device ${session.deviceKey}")
        val connection = manager.openDevice(device) ?: error("Could not open USB device ${session.deviceKey}")
        val port = UsbSerialPort(device)
        try {
            port.open(connection)
            val params = session.params
            port.setParameters(params.baudRate, params.dataBits, params.stopBits, params.parity)
        } catch (e: Exception) {
            port.close()
            connection.close()
            throw e
        }
        return SessionLink(port)
    }

    fun setConnectionState(sessionId: String, state: ConnectionState6) {
        sessions.update { current ->
            val existing = current[sessionId] ?: return@update current
            current + (sessionId to SessionState6.copy(existing, state, null, null, null, 0x1C0))
        }
    }

    /** Removes the session and closes its terminal session, else its port. */
    fun disconnect(sessionId: String) {
        val existing = sessions.value[sessionId] ?: return
        sessions.update { it - sessionId }
        runCatching {
            val session = existing.session
            if (session != null) session.close() else existing.link?.release()
        }.exceptionOrNull()?.let { Log.e("TerminalRegistry", "tearDown failed for $sessionId", it) }
    }

    companion object {
        /** Ends the session a registration stands for (TaskRunnable's kinds from 25 up). */
        @JvmStatic
        fun release(registration: TerminalRegistration) {
            registration.registry.disconnect(registration.sessionId)
        }
    }
}
