package unnamed

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.util.Base64
import javax.net.SocketFactory

/**
 * A proxy to dial through: [type] "HTTP" (CONNECT) or "SOCKS5", at [host]:[port], with optional
 * credentials. [createSocket] returns a socket already carried through the proxy to the target.
 * The HTTP and SOCKS5 JSch proxies name the user [user] and [username] respectively.
 */
class ProxyConfig(
    private val type: String,
    @JvmField val host: String,
    @JvmField val port: Int,
    private val timeoutMs: Int,
    @JvmField val user: String?,
    @JvmField val password: String?,
) : SocketFactory() {
    @JvmField
    val username: String? = user

    companion object {
        /** The default proxy mode: 0, a direct connection. SharedHelpers2.resolveInetAddress reads it. */
        const val DEFAULT_MODE: Int = 0
    }

    /** Connects to the proxy and asks it for [targetHost]:[targetPort]; fails with IOException. */
    override fun createSocket(targetHost: String, targetPort: Int): ProxiedSocket = dial(targetHost, targetPort, null)

    override fun createSocket(targetHost: String, targetPort: Int, localAddress: InetAddress?, localPort: Int): ProxiedSocket =
        dial(targetHost, targetPort, InetSocketAddress(localAddress, localPort))

    override fun createSocket(target: InetAddress, targetPort: Int): ProxiedSocket = dial(target.hostAddress, targetPort, null)

    override fun createSocket(target: InetAddress, targetPort: Int, localAddress: InetAddress?, localPort: Int): ProxiedSocket =
        dial(target.hostAddress, targetPort, InetSocketAddress(localAddress, localPort))

    /** Dials the proxy (from [local] when given) and asks it for [targetHost]:[targetPort]. */
    private fun dial(targetHost: String, targetPort: Int, local: InetSocketAddress?): ProxiedSocket {
        val socket = ProxiedSocket()
        try {
            local?.let { socket.bind(it) }
            socket.connect(InetSocketAddress(host, port), timeoutMs)
            // The handshake is bounded by the timeout; the tunnel itself is not.
            socket.soTimeout = timeoutMs
            when (type) {
                "HTTP" -> httpConnect(socket, targetHost, targetPort)
                "SOCKS5" -> socks5Connect(socket, targetHost, targetPort)
                else -> throw IOException("Unsupported proxy type $type")
            }
            socket.soTimeout = 0
            return socket
        } catch (e: Throwable) {
            try { socket.close() } catch (ignored: IOException) {}
            throw e
        }
    }

    private fun httpConnect(socket: Socket, targetHost: String, targetPort: Int) {
        val authority = if (targetHost.contains(':')) "[$targetHost]:$targetPort" else "$targetHost:$targetPort"
        val request = StringBuilder("CONNECT $authority HTTP/1.1\r\nHost: $authority\r\n")
        if (!user.isNullOrEmpty()) {
            val token = Base64.getEncoder().encodeToString("$user:${password ?: ""}".toByteArray(Charsets.UTF_8))
            request.append("Proxy-Authorization: Basic ").append(token).append("\r\n")
        }
        request.append("\r\n")
        val out = socket.getOutputStream()
        out.write(request.toString().toByteArray(Charsets.ISO_8859_1))
        out.flush()
        // Status line, then headers up to the empty line; nothing past it is read.
        val input = socket.getInputStream()
        val status = readLine(input)
        while (readLine(input).isNotEmpty()) {
        }
        val code = status.split(' ').getOrNull(1)?.toIntOrNull()
        if (code == null || code !in 200..299) throw IOException("Proxy refused CONNECT: $status")
    }

    private fun readLine(input: InputStream): String {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) throw IOException("Proxy closed the connection")
            if (b == '\n'.code) break
            if (b != '\r'.code) line.write(b)
            if (line.size() > 8192) throw IOException("Proxy reply line too long")
        }
        return line.toString(Charsets.ISO_8859_1.name())
    }

    private fun socks5Connect(socket: Socket, targetHost: String, targetPort: Int) {
        val out = socket.getOutputStream()
        val input = DataInputStream(socket.getInputStream())
        val withAuth = !username.isNullOrEmpty()
        // Offer "no authentication", and user/password when there is a user.
        out.write(if (withAuth) byteArrayOf(5, 2, 0, 2) else byteArrayOf(5, 1, 0))
        out.flush()
        if (input.readUnsignedByte() != 5) throw IOException("Not a SOCKS5 proxy")
        when (input.readUnsignedByte()) {
            0 -> {}
            2 -> {
                if (!withAuth) throw IOException("SOCKS5 proxy asks for credentials")
                val u = username!!.toByteArray(Charsets.UTF_8)
                val p = (password ?: "").toByteArray(Charsets.UTF_8)
                out.write(byteArrayOf(1, u.size.toByte()) + u + byteArrayOf(p.size.toByte()) + p)
                out.flush()
                input.readUnsignedByte()
                if (input.readUnsignedByte() != 0) throw IOException("SOCKS5 proxy refused the credentials")
            }
            else -> throw IOException("SOCKS5 proxy accepts none of the offered methods")
        }
        val name = targetHost.toByteArray(Charsets.UTF_8)
        out.write(byteArrayOf(5, 1, 0, 3, name.size.toByte()) + name +
            byteArrayOf((targetPort shr 8).toByte(), targetPort.toByte()))
        out.flush()
        input.readUnsignedByte()
        val reply = input.readUnsignedByte()
        if (reply != 0) throw IOException("SOCKS5 proxy refused the connection (reply $reply)")
        input.readUnsignedByte()
        // The bound address that follows is read and dropped.
        val addressLength = when (input.readUnsignedByte()) {
            1 -> 4
            4 -> 16
            3 -> input.readUnsignedByte()
            else -> throw IOException("SOCKS5 reply with unknown address type")
        }
        input.readFully(ByteArray(addressLength + 2))
    }
}

/**
 * The socket [ProxyConfig.createSocket] returns. Its streams are those of a plain socket; they are
 * declared here without a checked IOException, so the JSch proxies can hand them on from JSch's
 * Proxy getters, which declare none.
 */
class ProxiedSocket : Socket() {
    override fun getInputStream(): InputStream = super.getInputStream()

    override fun getOutputStream(): OutputStream = super.getOutputStream()
}
