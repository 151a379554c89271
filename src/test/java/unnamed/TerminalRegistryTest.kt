package unnamed

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A USB serial session opens a shadowed CDC device, and its input reaches the device's OUT endpoint. */
@RunWith(RobolectricTestRunner::class)
class TerminalRegistryTest {

    @Test
    fun usbSerialSessionOpensDeviceAndWritesToIt() {
        val app = RuntimeEnvironment.getApplication()
        attachUsbDevice(app)

        val registry = TerminalRegistry(app)
        val id = registry.startSession("profile-1", "Arduino", "2341:0043", SessionParams(115200, 8, 1, 0))
        runBlocking { registry.connect(id) }
        val state = registry.sessions.value[id]!!
        assertEquals(ConnectionState6.CONNECTED, state.status)
        assertEquals("Uno", state.deviceName)

        val session = UsbSerialSession(id, state.link, TriFunction { _, _, _ -> Unit }, ActionLambda(registry, 4))
        session.write("AT\r".toByteArray())
        val connection = state.link.device.connection
        val sent = ByteArray(3)
        shadowOf(connection).readOutgoingData(sent)
        assertArrayEquals("AT\r".toByteArray(), sent)

        session.serialPort.invoke(id)
        assertEquals(ConnectionState6.DISCONNECTED, registry.sessions.value[id]!!.status)
        registry.disconnect(id)
        assertFalse(registry.sessions.value.containsKey(id))
    }

    companion object {
        /** A shadowed CDC serial device, 2341:0043 ("Uno"), attached with permission. */
        @JvmStatic
        fun attachUsbDevice(context: Context) {
            val control = UsbInterface(0, 0, "control", UsbConstants.USB_CLASS_COMM, 2, 1)
            val data = UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0)
            data.setEndpoints(arrayOf(UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
            val config = UsbConfiguration(1, "c", 0, 100)
            config.setInterfaces(arrayOf(control, data))
            val device = UsbDevice.Builder("/dev/bus/usb/001/003", 0x2341, 0x0043, 2, 0, 0, "maker", "Uno", "1.0",
                arrayOf(config), "SN2", false, false, false, false, false).build(IUsbSerialReader.Default())
            shadowOf(context.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        }
    }
}
