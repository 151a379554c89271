package unnamed

import android.bluetooth.BluetoothAdapter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 3: opens the RFCOMM socket (Serial Port Profile) to the session's device through the
 * manager's Bluetooth adapter and gives back the [RfcommConnection]; the socket is closed when
 * the connect fails.
 */
class ConnectBlock(
    private val manager: BtSerialSessionManager,
    private val session: SessionSnapshot,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    @Suppress("MissingPermission")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val adapter = (manager.lazyValue as Lazy<*>).value as BluetoothAdapter? ?: error("Bluetooth is not available")
        val device = adapter.getRemoteDevice(session.macAddress)
        val socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
        try {
            adapter.cancelDiscovery()
            socket.connect()
        } catch (e: Exception) {
            runCatching { socket.close() }
            throw e
        }
        return RfcommConnection(socket, device.name)
    }

    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
