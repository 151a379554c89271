package unnamed

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A usbredir client (64-bit ids) drives the exported device's control and bulk endpoints through the session's workers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HidDescriptorShadow::class])
class UsbRedirSessionTest {
    private val name = "/dev/bus/usb/001/003"

    /** Exports the keypad and runs [client] on a usbredir session past the hellos (64-bit ids). */
    private fun session(client: (next: () -> Triple<Int, Long, ByteBuffer>, send: (Int, Long, ByteArray) -> Unit, connection: UsbDeviceConnection) -> Unit) = runBlocking {
        val hid = UsbInterface(0, 0, "keys", UsbConstants.USB_CLASS_HID, 1, 1)
        hid.setEndpoints(arrayOf(UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 10)))
        val data = UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0)
        data.setEndpoints(arrayOf(UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        val config = UsbConfiguration(1, "c", 0, 100).apply { setInterfaces(arrayOf(hid, data)) }
        val device = UsbDevice.Builder(name, 0x1234, 0x5679, 0, 0, 0, "maker", "pad", "1.0",
            arrayOf(config), "SN2", false, false, false, false, false).build(IUsbSerialReader.Default())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        shadowOf(manager).addOrUpdateUsbDevice(device, true)
        val broker = UsbConnection(RuntimeEnvironment.getApplication(), PhoneLinkSource())
        val connection = broker.connect(name)
        val server = UsbRedirServer(broker)
        val port = server.export(0, name, "127.0.0.1")
        try {
            Socket("127.0.0.1", port).use { s ->
                val input = DataInputStream(s.getInputStream())
                val output = s.getOutputStream()
                fun next(headerSize: Int): Triple<Int, Long, ByteBuffer> {
                    val h = ByteBuffer.wrap(ByteArray(headerSize).also { input.readFully(it) }).order(ByteOrder.LITTLE_ENDIAN)
                    val type = h.int
                    val body = ByteArray(h.int)
                    val id = if (headerSize == 16) h.long else h.int.toLong()
                    input.readFully(body)
                    return Triple(type, id, ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN))
                }
                fun send(type: Int, id: Long, body: ByteArray) = output.write(ByteBuffer.allocate(16 + body.size)
                    .order(ByteOrder.LITTLE_ENDIAN).putInt(type).putInt(body.size).putLong(id).put(body).array())
                assertEquals(0, next(12).first)
                output.write(ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(0).putInt(68).putInt(0).put("peer".toByteArray().copyOf(64)).putInt(0x32).array())
                repeat(3) { next(16) }
                client({ next(16) }, { type, id, body -> send(type, id, body) }, connection)
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun controlAndBulkPacketsGetTheirReplies() = session { next, send, connection ->
        // GET_DESCRIPTOR (configuration), 255 bytes: interface 0 is HID, so only it and its endpoint stay
        send(100, 0x100000005L, byteArrayOf(0x80.toByte(), 6, 0x80.toByte(), 0, 0, 2, 0, 0, 0xff.toByte(), 0))
        val (type, id, reply) = next()
        assertEquals(100, type)
        assertEquals(0x100000005L, id)
        assertEquals(0, reply.get(3).toInt())
        assertEquals(25, reply.getShort(8).toInt())
        assertArrayEquals(byteArrayOf(9, 2, 25, 0, 1, 1, 0, 0x80.toByte(), 50, 9, 4, 0, 0, 1, 3, 1, 1, 0, 7, 5, 0x83.toByte(), 3, 8, 0, 10),
            reply.array().copyOfRange(10, reply.capacity()))

        // a string descriptor the device refuses: stall, no data
        send(100, 6, byteArrayOf(0x80.toByte(), 6, 0x80.toByte(), 0, 1, 3, 0x09, 0x04, 0xff.toByte(), 0))
        val (_, failedId, failed) = next()
        assertEquals(6L, failedId)
        assertEquals(4, failed.get(3).toInt())
        assertEquals(10, failed.capacity())

        // bulk OUT on endpoint 0x02: the bytes reach the device, the reply reports their count
        send(101, 7, byteArrayOf(0x02, 0, 3, 0, 0, 0, 0, 0) + "AT\r".toByteArray())
        val (bulkType, bulkId, bulk) = next()
        assertEquals(101, bulkType)
        assertEquals(7L, bulkId)
        assertEquals(0, bulk.get(1).toInt())
        assertEquals(3, bulk.getShort(2).toInt())
        val sent = ByteArray(3)
        shadowOf(connection).readOutgoingData(sent)
        assertArrayEquals("AT\r".toByteArray(), sent)
    }

    @Test
    fun interruptReceivingSendsTheReportsReadFromTheInEndpoint() = session { next, send, _ ->
        HidDescriptorShadow.reports.add(byteArrayOf(0, 0, 4, 0, 0, 0, 0, 0))
        send(15, 8, byteArrayOf(0x83.toByte()))
        val (statusType, statusId, status) = next()
        assertEquals(17, statusType)
        assertEquals(8L, statusId)
        assertArrayEquals(byteArrayOf(0, 0x83.toByte()), status.array())
        val (reportType, _, report) = next()
        assertEquals(103, reportType)
        assertEquals(0x83, report.get(0).toInt() and 0xff)
        assertEquals(8, report.getShort(2).toInt())
        assertArrayEquals(byteArrayOf(0, 0, 4, 0, 0, 0, 0, 0), report.array().copyOfRange(4, 12))
        send(16, 9, byteArrayOf(0x83.toByte()))
        val (stopType, stopId, _) = next()
        assertEquals(17, stopType)
        assertEquals(9L, stopId)
    }
}

/** A keypad with a HID interface 0 and a data interface 1: its raw descriptors, and GET_DESCRIPTOR answered from them. */
@Implements(UsbDeviceConnection::class)
class HidDescriptorShadow : ShadowUsbDeviceConnection() {
    private val raw = byteArrayOf(
        18, 1, 0x00, 0x02, 0, 0, 0, 64, 0x34, 0x12, 0x79, 0x56, 0x00, 0x01, 1, 2, 3, 1,
        9, 2, 41, 0, 2, 1, 0, 0x80.toByte(), 50,
        9, 4, 0, 0, 1, 3, 1, 1, 0,
        7, 5, 0x83.toByte(), 3, 8, 0, 10,
        9, 4, 1, 0, 1, 0x0a, 0, 0, 0,
        7, 5, 0x02, 2, 64, 0, 0)

    @Implementation
    fun getRawDescriptors(): ByteArray = raw

    /** The interrupt IN endpoint 0x83 hands out one queued report per read; with none queued the read times out. */
    @Implementation
    override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray?, length: Int, timeout: Int): Int {
        if (endpoint.address != 0x83) return super.bulkTransfer(endpoint, buffer, length, timeout)
        val report = reports.poll() ?: return -1.also { Thread.sleep(20) }
        report.copyInto(buffer!!)
        return report.size
    }

    companion object {
        @JvmField val reports = java.util.concurrent.ConcurrentLinkedQueue<ByteArray>()
    }

    @Implementation
    override fun controlTransfer(requestType: Int, request: Int, value: Int, index: Int, buffer: ByteArray?, length: Int, timeout: Int): Int {
        if (requestType != 0x80 || request != 6 || value != 0x0200 || buffer == null) return -1
        val n = minOf(length, raw.size - 18)
        raw.copyInto(buffer, 0, 18, 18 + n)
        return n
    }
}
