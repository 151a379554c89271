package unnamed

import android.content.Context
import android.util.Log
import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/**
 * The device's adbd reached from loopback: with root, adbd restarted on TCP; without, a local
 * port whose clients are carried to the Wireless Debugging service (_adb-tls-connect._tcp), the
 * bridge answering its STLS request with TLS under the app's own paired ADB key.
 */
class TlsBridge(val context: Context) {
    val keyStore = AdbKeyStore(File(context.filesDir, "adb"))
    @Volatile private var server: ServerSocket? = null

    fun boundPort(): Int? = server?.takeUnless { it.isClosed }?.localPort

    /** Restarts adbd listening on TCP port 5555 through su; RpcException when root is refused. */
    fun restartInTcpipMode() {
        val exit = try {
            ProcessBuilder("su", "-c", "setprop service.adb.tcp.port 5555; stop adbd; start adbd")
                .redirectErrorStream(true).start().also { it.inputStream.readBytes() }.waitFor()
        } catch (e: Exception) {
            throw RpcException(-32603, "Root is not available: ${e.message}.")
        }
        if (exit != 0) throw RpcException(-32603, "Root is not available: su exited with $exit.")
    }

    /** Listens on 127.0.0.1:[port] (replacing an earlier listener); a failed bind throws. */
    fun startBridge(port: Int) {
        server?.close()
        val listener = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        server = listener
        thread(name = "adb-tls-bridge", isDaemon = true) {
            while (!listener.isClosed) {
                val client = try { listener.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { carry(client) }
            }
        }
    }

    private fun carry(client: Socket) {
        try {
            client.use {
                val connect = readPacket(DataInputStream(client.getInputStream()))
                val service = runBlocking { DiscoveryAdapter(context).discoverAdbService(3_000, "_adb-tls-connect._tcp") }
                    ?: throw IllegalStateException("_adb-tls-connect._tcp not found on mDNS")
                Socket(service.host, service.port).use { device ->
                    device.getOutputStream().write(connect)
                    val reply = readPacket(DataInputStream(device.getInputStream()))
                    if (ByteBuffer.wrap(reply).order(ByteOrder.LITTLE_ENDIAN).getInt(0) != A_STLS) {
                        client.getOutputStream().write(reply)
                        pipe(client, device.getInputStream(), device.getOutputStream())
                        return
                    }
                    device.getOutputStream().write(stls())
                    val tls = keyStore.sslContext().socketFactory
                        .createSocket(device, service.host, service.port, true) as SSLSocket
                    tls.startHandshake()
                    pipe(client, tls.inputStream, tls.outputStream)
                }
            }
        } catch (e: Exception) {
            Log.w("AdbTlsBridge", "bridge connection ended: ${e.message}")
        }
    }

    private fun pipe(client: Socket, fromDevice: InputStream, toDevice: OutputStream) {
        val up = thread(isDaemon = true) {
            runCatching { client.getInputStream().copyTo(toDevice) }
            runCatching { toDevice.close() }
        }
        runCatching { fromDevice.copyTo(client.getOutputStream()) }
        runCatching { client.close() }
        up.join()
    }

    companion object {
        const val A_STLS = 0x534c5453

        /** One ADB packet: its 24-byte header (length at offset 12, little-endian) and payload. */
        fun readPacket(input: DataInputStream): ByteArray {
            val header = ByteArray(24)
            input.readFully(header)
            val length = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(12)
            val packet = header.copyOf(24 + length)
            input.readFully(packet, 24, length)
            return packet
        }

        /** STLS, version 0x01000000, no payload. */
        fun stls(): ByteArray = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(A_STLS).putInt(0x01000000).putInt(0).putInt(0).putInt(0).putInt(A_STLS.inv()).array()
    }
}
