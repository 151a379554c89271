package unnamed

import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket

/** The USB broker opens a shadowed device (its OUT transfer reaches it) and the USB/IP server lists it on loopback. */
@RunWith(RobolectricTestRunner::class)
class UsbConnectionTest {
    private val name = "/dev/bus/usb/001/002"

    private fun attach(): UsbManager {
        val iface = UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_CDC_DATA, 0, 0)
        iface.setEndpoints(arrayOf(UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
            UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        val config = UsbConfiguration(1, "c", 0, 100)
        config.setInterfaces(arrayOf(iface))
        val device = UsbDevice.Builder(name, 0x1234, 0x5678, 2, 0, 0, "maker", "board", "1.0",
            arrayOf(config), "SN1", false, false, false, false, false).build(IUsbSerialReader.Default())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        shadowOf(manager).addOrUpdateUsbDevice(device, true)
        return manager
    }

    @Test
    fun openedDeviceTakesAnOutTransfer() = runBlocking {
        attach()
        val broker = UsbConnection(RuntimeEnvironment.getApplication(), PhoneLinkSource())
        val connection = broker.connect(name)

        val sent = broker.transfer("AT\r".toByteArray(), name, 0x02, 3, 1000)
        assertEquals(3, sent.bytesTransferred)
        val got = ByteArray(3)
        shadowOf(connection).readOutgoingData(got)
        assertArrayEquals("AT\r".toByteArray(), got)
        assertTrue(broker.listDevices().single().isOpen)

        broker.release(name)
        assertFalse(broker.openDevices.containsKey(name))
    }

    @Test(expected = IOException::class)
    fun transferOnAnUnknownEndpointFails() = runBlocking<Unit> {
        attach()
        val broker = UsbConnection(RuntimeEnvironment.getApplication(), PhoneLinkSource())
        broker.connect(name)
        broker.transfer(ByteArray(1), name, 0x05, 1, 1000)
    }

    @Test
    fun usbIpServerAnswersDeviceListWithTheExportedDevice() = runBlocking {
        attach()
        val broker = UsbConnection(RuntimeEnvironment.getApplication(), PhoneLinkSource())
        broker.connect(name)
        val server = UsbIpServer(broker)
        val port = server.export(0, name, "127.0.0.1")
        try {
            Socket("127.0.0.1", port).use { s ->
                DataOutputStream(s.getOutputStream()).apply { writeShort(0x0111); writeShort(0x8005); writeInt(0); flush() }
                val input = DataInputStream(s.getInputStream())
                assertEquals(0x0111, input.readShort().toInt())
                assertEquals(0x0005, input.readShort().toInt())
                assertEquals(0, input.readInt())
                assertEquals(1, input.readInt())
                input.readFully(ByteArray(256))
                val busId = ByteArray(32).also { input.readFully(it) }
                assertEquals("1-2", String(busId).trimEnd('\u0000'))
                assertEquals(1, input.readInt()); assertEquals(2, input.readInt()); input.readInt()
                assertEquals(0x1234, input.readShort().toInt()); assertEquals(0x5678, input.readShort().toInt())
                input.readShort(); input.readFully(ByteArray(6))
                assertEquals(UsbConstants.USB_CLASS_CDC_DATA, input.readByte().toInt())
            }
        } finally {
            server.stop()
        }
    }
}
