package unnamed

import com.jcraft.jsch.ChannelDirectTCPIP
import com.jcraft.jsch.Session
import java.io.DataInputStream
import java.io.FilterOutputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * A dynamic port forward: a SOCKS5 server on [bindHost]:[bindPort] here (port 0 picks a free one)
 * whose CONNECT requests open direct-tcpip channels over [session], so the server dials the target.
 */
class SocksForward(private val session: Session, bindHost: String, bindPort: Int) : AutoCloseable {
    private val server = ServerSocket(bindPort, 50, InetAddress.getByName(bindHost))

    /** The port listened on. */
    val port: Int get() = server.localPort

    init {
        thread(isDaemon = true, name = "socks-$port") {
            while (!server.isClosed) {
                val client = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { serve(client) }
            }
        }
    }

    private fun serve(client: Socket) {
        try {
            val input = DataInputStream(client.getInputStream())
            val output = client.getOutputStream()
            // Greeting: only "no authentication" is offered back.
            if (input.readUnsignedByte() != 5) return client.close()
            input.readFully(ByteArray(input.readUnsignedByte()))
            output.write(byteArrayOf(5, 0))
            val header = ByteArray(4).also { input.readFully(it) }
            val host = when (header[3].toInt()) {
                1 -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) }).hostAddress
                3 -> String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) }, Charsets.US_ASCII)
                4 -> InetAddress.getByAddress(ByteArray(16).also { input.readFully(it) }).hostAddress
                else -> return reply(client, 8)
            }
            val port = input.readUnsignedShort()
            // Only CONNECT is carried.
            if (header[1].toInt() != 1) return reply(client, 7)
            val gate = CountDownLatch(1)
            val channel = session.openChannel("direct-tcpip") as ChannelDirectTCPIP
            channel.setHost(host)
            channel.setPort(port)
            val origin = client.remoteSocketAddress as InetSocketAddress
            channel.setOrgIPAddress(origin.address.hostAddress)
            channel.setOrgPort(origin.port)
            channel.setInputStream(input)
            // The server's bytes wait until the reply has gone out.
            channel.setOutputStream(object : FilterOutputStream(output) {
                override fun write(b: ByteArray, off: Int, len: Int) {
                    gate.await()
                    out.write(b, off, len)
                    out.flush()
                }
            })
            try {
                channel.connect(SshClient.CONNECT_TIMEOUT_MS)
            } catch (e: Exception) {
                return reply(client, 5)
            }
            output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
            output.flush()
            gate.countDown()
        } catch (e: Exception) {
            client.close()
        }
    }

    /** A failure reply with [code]; the connection closes after it. */
    private fun reply(client: Socket, code: Int) {
        client.getOutputStream().write(byteArrayOf(5, code.toByte(), 0, 1, 0, 0, 0, 0, 0, 0))
        client.close()
    }

    override fun close() {
        server.close()
    }
}
