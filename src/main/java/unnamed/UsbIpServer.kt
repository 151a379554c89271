package unnamed

import android.hardware.usb.UsbDevice
import android.util.Log
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * The USB/IP server (start binding 77): exports one device the broker has opened, answering the
 * device-list and import requests and then running the imported device's URBs on it.
 */
class UsbIpServer(private val broker: UsbConnection) {
    @JvmField val connectionCount = AtomicInteger(0)
    /** connectionCount under the name the USB status report reads it by. */
    @JvmField val clientCount = connectionCount
    @JvmField val openSockets: ConcurrentHashMap.KeySetView<Socket, Boolean> = ConcurrentHashMap.newKeySet()
    @Volatile var exportedDeviceId: String? = null
    /** The listening socket while a device is exported. */
    @JvmField @Volatile var connection: ServerSocket? = null
    /** [connection] under the name the USB status report reads it by; the two are set together. */
    @JvmField @Volatile var serverSocket: ServerSocket? = null

    /** The exported device's name, or null. */
    fun currentDeviceName(): String? = exportedDeviceId

    /** Listens on [requestedPort] (0: any) for [deviceId], which the broker must have opened; gives the bound port. */
    @Synchronized
    fun export(requestedPort: Int, deviceId: String, bindAddress: String?): Int {
        require(broker.openDevices.containsKey(deviceId)) { "USB device '$deviceId' must be opened via UsbBroker.openDevice before exporting" }
        stop()
        val socket = ServerSocket()
        socket.reuseAddress = true
        socket.bind(if (bindAddress != null) InetSocketAddress(InetAddress.getByName(bindAddress), requestedPort) else InetSocketAddress(requestedPort), 4)
        connection = socket
        serverSocket = socket
        exportedDeviceId = deviceId
        thread(isDaemon = true, name = "usbip-accept-${socket.localPort}") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                thread(isDaemon = true, name = "usbip-client") {
                    connectionCount.incrementAndGet()
                    openSockets.add(client)
                    try {
                        client.use { handleConnection(it) }
                    } catch (e: IOException) {
                        Log.w("UsbIpServer", "usbip client session ended: ${e.message}")
                    } finally {
                        openSockets.remove(client)
                        connectionCount.decrementAndGet()
                    }
                }
            }
        }
        return socket.localPort
    }

    /** Stops listening and closes every client. */
    @Synchronized
    fun stop() {
        exportedDeviceId = null
        try { connection?.close() } catch (ignored: IOException) {}
        connection = null
        serverSocket = null
        for (s in openSockets.toList()) try { s.close() } catch (ignored: IOException) {}
        openSockets.clear()
    }

    /** One client: OP_REQ_DEVLIST, or OP_REQ_IMPORT followed by the URB commands. */
    fun handleConnection(socket: Socket) {
        val input = DataInputStream(socket.getInputStream().buffered())
        val output = DataOutputStream(socket.getOutputStream().buffered())
        input.readShort()
        val code = input.readShort().toInt() and 0xffff
        input.readInt()
        val name = exportedDeviceId
        val device = name?.let { broker.devices[it] }
        when (code) {
            OP_REQ_DEVLIST -> {
                output.writeShort(VERSION); output.writeShort(OP_REP_DEVLIST); output.writeInt(0)
                output.writeInt(if (device != null) 1 else 0)
                if (device != null) writeDevice(output, device, true)
                output.flush()
            }
            OP_REQ_IMPORT -> {
                val busId = ByteArray(32).also { input.readFully(it) }.toString(Charsets.US_ASCII).trimEnd('\u0000')
                val ok = device != null && busId == busIdOf(device)
                output.writeShort(VERSION); output.writeShort(OP_REP_IMPORT); output.writeInt(if (ok) 0 else 1)
                if (ok) writeDevice(output, device!!, false)
                output.flush()
                if (ok) runUrbs(input, output, name!!)
            }
        }
    }

    private fun runUrbs(input: DataInputStream, output: DataOutputStream, name: String) {
        while (true) {
            val header = IntArray(10) { input.readInt() }
            val setup = ByteArray(8).also { input.readFully(it) }
            val (command, seq, devId, direction, ep) = header
            if (command == CMD_UNLINK) {
                writeHeader(output, RET_UNLINK, seq, devId, direction, ep)
                output.writeInt(0); repeat(6) { output.writeInt(0) }; output.flush()
                continue
            }
            val length = header[6]
            val outData = if (direction == 0) ByteArray(length).also { input.readFully(it) } else ByteArray(0)
            var status = 0
            var data = ByteArray(0)
            var actual = 0
            try {
                if (ep == 0) {
                    val buffer = if (direction == 1) ByteArray(length) else outData
                    val s = java.nio.ByteBuffer.wrap(setup).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                    val connection = broker.openDevices[name] ?: throw IOException("$name is not open")
                    actual = connection.controlTransfer(s.get(0).toInt() and 0xff, s.get(1).toInt() and 0xff,
                        s.getShort(2).toInt() and 0xffff, s.getShort(4).toInt() and 0xffff, buffer, length, 5000)
                    if (actual < 0) throw IOException("control transfer failed")
                    if (direction == 1) data = buffer.copyOf(actual)
                } else {
                    val address = if (direction == 1) ep or 0x80 else ep
                    val result = broker.transfer(outData, name, address, length, 5000)
                    actual = result.bytesTransferred
                    if (direction == 1) data = result.data
                }
            } catch (e: IOException) {
                Log.w("UsbIpServer", "URB seq=$seq ep=$ep failed: ${e.message}")
                status = -32 // -EPIPE
                actual = 0
            }
            writeHeader(output, RET_SUBMIT, seq, devId, direction, ep)
            output.writeInt(status); output.writeInt(actual); output.writeInt(0); output.writeInt(0); output.writeInt(0)
            output.write(ByteArray(8)); output.write(data); output.flush()
        }
    }

    private fun writeHeader(out: DataOutputStream, command: Int, seq: Int, devId: Int, direction: Int, ep: Int) {
        out.writeInt(command); out.writeInt(seq); out.writeInt(devId); out.writeInt(direction); out.writeInt(ep)
    }

    private fun writeDevice(out: DataOutputStream, device: UsbDevice, withInterfaces: Boolean) {
        val path = ByteArray(256); device.deviceName.toByteArray().copyInto(path, endIndex = minOf(255, device.deviceName.length))
        out.write(path)
        val busId = ByteArray(32); busIdOf(device).toByteArray().copyInto(busId)
        out.write(busId)
        val parts = device.deviceName.split('/')
        out.writeInt(parts[parts.size - 2].toInt()); out.writeInt(parts.last().toInt())
        val descriptors = runCatching { broker.descriptorsFor(device.deviceName) }.getOrNull()
        val bcdUsb = if (descriptors != null && descriptors.size >= 18) (descriptors[2].toInt() and 0xff) or ((descriptors[3].toInt() and 0xff) shl 8) else 0
        out.writeInt(when { bcdUsb >= 0x300 -> 5; bcdUsb >= 0x200 -> 3; bcdUsb > 0 -> 2; else -> 0 })
        out.writeShort(device.vendorId); out.writeShort(device.productId)
        out.writeShort(if (descriptors != null && descriptors.size >= 18) (descriptors[12].toInt() and 0xff) or ((descriptors[13].toInt() and 0xff) shl 8) else 0)
        out.writeByte(device.deviceClass); out.writeByte(device.deviceSubclass); out.writeByte(device.deviceProtocol)
        out.writeByte(if (device.configurationCount > 0) device.getConfiguration(0).id else 0)
        out.writeByte(device.configurationCount); out.writeByte(device.interfaceCount)
        if (withInterfaces) for (i in 0 until device.interfaceCount) {
            val iface = device.getInterface(i)
            out.writeByte(iface.interfaceClass); out.writeByte(iface.interfaceSubclass); out.writeByte(iface.interfaceProtocol); out.writeByte(0)
        }
    }

    private fun busIdOf(device: UsbDevice): String {
        val parts = device.deviceName.split('/')
        return "${parts[parts.size - 2].toInt()}-${parts.last().toInt()}"
    }

    private companion object {
        const val VERSION = 0x0111
        const val OP_REQ_DEVLIST = 0x8005
        const val OP_REP_DEVLIST = 0x0005
        const val OP_REQ_IMPORT = 0x8003
        const val OP_REP_IMPORT = 0x0003
        const val CMD_UNLINK = 2
        const val RET_SUBMIT = 3
        const val RET_UNLINK = 4
    }
}
