package unnamed

import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbDeviceConnection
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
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

    @Test
    @Config(shadows = [DescriptorShadow::class])
    fun usbRedirServerCompletesTheHello() = runBlocking {
        attach()
        val broker = UsbConnection(RuntimeEnvironment.getApplication(), PhoneLinkSource())
        broker.connect(name)
        val server = UsbRedirServer(broker)
        val port = server.export(0, name, "127.0.0.1")
        try {
            Socket("127.0.0.1", port).use { s ->
                val input = DataInputStream(s.getInputStream())
                fun next(): Pair<Int, ByteBuffer> {
                    val header = ByteArray(12).also { input.readFully(it) }
                    val h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
                    val type = h.int
                    return type to ByteBuffer.wrap(ByteArray(h.int).also { input.readFully(it) }).order(ByteOrder.LITTLE_ENDIAN)
                }
                assertEquals(0, next().first)
                s.getOutputStream().write(ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(0).putInt(68).putInt(0).put("peer".toByteArray().copyOf(64)).putInt(0x12).array())
                val (ifType, interfaces) = next()
                assertEquals(4, ifType)
                assertEquals(1, interfaces.int)
                assertEquals(UsbConstants.USB_CLASS_CDC_DATA, interfaces.get(4 + 32).toInt())
                val (epType, endpoints) = next()
                assertEquals(5, epType)
                assertEquals(160, endpoints.capacity())
                assertEquals(UsbConstants.USB_ENDPOINT_XFER_BULK, endpoints.get(2).toInt())
                assertEquals(UsbConstants.USB_ENDPOINT_XFER_BULK, endpoints.get(17).toInt())
                assertEquals(64, endpoints.getShort(96 + 2 * 17).toInt())
                val (connectType, connect) = next()
                assertEquals(1, connectType)
                assertEquals(10, connect.capacity())
                assertEquals(2, connect.get(0).toInt())
                assertEquals(0x1234, connect.getShort(4).toInt())
                assertEquals(0x5678, connect.getShort(6).toInt())
            }
        } finally {
            server.stop()
        }
    }
}

/** The raw descriptors a real connection gives (Robolectric gives none): device, configuration, interface, two bulk endpoints. */
@Implements(UsbDeviceConnection::class)
class DescriptorShadow : ShadowUsbDeviceConnection() {
    @Implementation
    fun getRawDescriptors(): ByteArray = byteArrayOf(
        18, 1, 0x00, 0x02, 0, 0, 0, 64, 0x34, 0x12, 0x78, 0x56, 0x00, 0x01, 1, 2, 3, 1,
        9, 2, 32, 0, 1, 1, 0, 0x80.toByte(), 50,
        9, 4, 0, 0, 2, 0x0a, 0, 0, 0,
        7, 5, 0x02, 2, 64, 0, 0,
        7, 5, 0x81.toByte(), 2, 64, 0, 0)
}
