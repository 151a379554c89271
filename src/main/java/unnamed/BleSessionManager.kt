package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The BLE serial sessions (start binding 51): each is a GATT link whose characteristics carry the bytes. */
class BleSessionManager(val context: Context) {

    val sessionsState = MutableStateFlow<Map<String, BleConnection>>(emptyMap())
    val sessionsScope = sessionsState.asStateFlow()
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(0))

    /** Opens the GATT link of a session started with [startSession] and waits until it can carry bytes. */
    suspend fun connect(sessionId: String) {
        val session = sessionsState.value[sessionId] ?: error("Session $sessionId not found")
        // A session that already has a link or a terminal session is not opened a second time.
        if (session.gatt != null || session.session != null) {
            return
        }
        if (session.deviceAddress.isEmpty()) {
            error("No device address for $sessionId")
        }
        val controller = try {
            withContext(Dispatchers.IO) { openGatt(session) }
        } catch (e: Exception) {
            Log.e("BleSessionManager", "GATT connect failed for " + LogSanitizer.mask(session.label) + ": " + e.message)
            updateState(sessionId, BleConnectionState.ERROR)
            throw e
        }
        sessionsState.update { current ->
            val existing = current[sessionId]
            // A disconnect during the connect leaves the map unchanged; the link is closed then.
            if (existing != null) {
                current + (sessionId to BleConnection.`copy$default`(existing, BleConnectionState.CONNECTED, controller.description, controller, null, 0x100))
            } else {
                controller.close()
                current
            }
        }
    }

    @Suppress("MissingPermission")
    private fun openGatt(session: BleConnection): GattController {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
            ?: error("Bluetooth is not available")
        val device = adapter.getRemoteDevice(session.deviceAddress)
        val controller = GattController(context, session.config)
        controller.description = device.name ?: session.deviceAddress
        controller.gatt = device.connectGatt(context, false, controller.callback, BluetoothDevice.TRANSPORT_LE)
        val ready = controller.readyLatch.await(20, TimeUnit.SECONDS)
        val failure = controller.error ?: if (ready) null else IllegalStateException("GATT setup timed out")
        if (failure != null) {
            controller.close()
            throw failure
        }
        return controller
    }

    fun disconnect(sessionId: String) {
        val existing = sessionsState.value[sessionId] ?: return
        // The session leaves the map before it is closed; closing runs on the executor thread.
        sessionsState.update { it - sessionId }
        executor.execute { tearDown(existing) }
    }

    fun updateState(sessionId: String, state: BleConnectionState) {
        sessionsState.update { current ->
            val existing = current[sessionId] ?: return@update current
            current + (sessionId to BleConnection.`copy$default`(existing, state, null, null, null, 0x1C0))
        }
    }

    companion object {
        @JvmStatic
        fun startSession(manager: BleSessionManager, profileId: String, label: String, deviceAddress: String, config: Config? = null): String {
            val id = UUID.randomUUID().toString()
            val connection = BleConnection(id, profileId, label, BleConnectionState.CONNECTING, deviceAddress, config, null, null, null)
            manager.sessionsState.update { it + (id to connection) }
            return id
        }

        /** Closes the terminal session, else the bare link; failures are logged, never thrown. */
        @JvmStatic
        fun tearDown(connection: BleConnection) {
            runCatching {
                val session = connection.session
                if (session != null) session.close() else connection.gatt?.close()
            }.exceptionOrNull()?.let { cause ->
                Log.e("BleSessionManager", "tearDown failed for " + connection.id, cause)
            }
        }
    }
}
