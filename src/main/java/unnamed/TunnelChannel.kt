package unnamed

import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketException

/** A profile's channel socket over its open tunnel: connecting it dials the address through [tunnel]. */
fun TunnelChannel(tunnel: ConnectionTransport): TunnelChannel =
    DialOnConnectSocket { host, port, timeout -> TunnelSocket(tunnel.connect(port, timeout, host), host, port) }

/** A profile's channel socket over its proxy: connecting it dials the address through [proxy]. */
fun TunnelChannel(proxy: ProxyConfig): TunnelChannel =
    DialOnConnectSocket { host, port, _ -> proxy.createSocket(host, port) }

/** An unconnected socket whose connect dials the address with [dial] and then carries its streams. */
private class DialOnConnectSocket(private val dial: (String, Int, Int) -> Socket) : Socket() {
    @Volatile
    private var inner: Socket? = null

    override fun connect(endpoint: SocketAddress, timeout: Int) {
        val address = endpoint as InetSocketAddress
        inner = dial(address.hostString, address.port, timeout)
    }

    override fun connect(endpoint: SocketAddress) = connect(endpoint, 0)

    override fun isConnected(): Boolean = inner?.isConnected == true

    override fun getInputStream(): InputStream = connected().getInputStream()

    override fun getOutputStream(): OutputStream = connected().getOutputStream()

    override fun close() {
        inner?.close()
        super.close()
    }

    private fun connected(): Socket = inner ?: throw SocketException("Socket is not connected")
}
