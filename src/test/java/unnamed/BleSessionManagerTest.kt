package unnamed

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BleSessionManagerTest {

    @Test
    fun bleSessionConnectsOverGattAndCarriesBytesBothWays() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val address = "00:11:22:33:44:66"
        val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(address)
        val service = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val rx = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        val tx = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        service.addCharacteristic(rx)
        service.addCharacteristic(tx)

        val manager = BleSessionManager(app)
        val id = BleSessionManager.startSession(manager, "profile-1", "BLE adapter", address)
        var failure: Throwable? = null
        val connecting = thread { failure = runCatching { runBlocking { manager.connect(id) } }.exceptionOrNull() }
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(device).bluetoothGatts.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val gatt: BluetoothGatt = shadowOf(device).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        connecting.join(5000)
        assertEquals(null, failure)
        val connection = manager.sessionsState.value[id]!!
        assertEquals(BleConnectionState.CONNECTED, connection.state)

        // The terminal side, wired as the session opener does it.
        val received = ByteArrayOutputStream()
        val controller = connection.gatt
        val session = ClipboardSink2(id, controller, TriFunction { data, offset, length ->
            received.write(data as ByteArray, offset as Int, length as Int)
        }, ListenerWrapper(manager, 14))
        controller.onNotification = ResourceCallback(session, 0)
        controller.onWrite = ResourceCallback(session, 1)
        controller.connected = true

        session.sendInput("AT\r".toByteArray())
        assertArrayEquals("AT\r".toByteArray(), shadowOf(gatt).latestWrittenBytes)
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx, "OK".toByteArray())
        assertArrayEquals("OK".toByteArray(), received.toByteArray())

        session.close()
        assertEquals(BleConnectionState.DISCONNECTED, manager.sessionsState.value[id]!!.state)
        assertTrue(shadowOf(gatt).isClosed)
    }
}
