/*
 * Gives the Decoder interface a TCP byte channel over a ktor SelectorManager. connect resolves the
 * host, tries its addresses through ResolveAddresses and opens read and write channels on the
 * socket that comes back. decodeAt then reads exactly n bytes, decode writes a whole array, and
 * decodeFrom flushes and tears everything down. The four nullable fields are the shared state.
 * connect must succeed first, since reading or writing with a null channel throws "Not connected",
 * and once decodeFrom clears the fields connect may be called again.
 */
package unnamed

import io.ktor.network.selector.SelectorManager
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.coroutineScope

class TcpSocketChannel(
    private val host: String,
    private val port: Int
) : Decoder {
    private var socket: CloseableWrapper? = null
    private var readChannel: ByteReadChannel? = null
    private var writeChannel: ByteWriteChannel? = null
    private var connector: SelectorManager? = null

    override suspend fun decodeAt(n: Int): ByteArray {
        // Both I/O methods need a successful connect; without it they fail at once instead of
        // waiting.
        val channel = readChannel ?: throw SocketException2("Not connected", null)
        return try {
            val buffer = ByteArray(n)
            channel.readFully(buffer, n)
            buffer
        } catch (e: Exception) {
            // Any read failure is rethrown as SocketException2 carrying the requested count and
            // the original cause.
            throw SocketException2("Failed to read $n bytes", e)
        }
    }

    override suspend fun decode(data: ByteArray) {
        val channel = writeChannel ?: throw SocketException2("Not connected", null)
        try {
            channel.writeFully(data, data.size)
            channel.flush()
        } catch (e: Exception) {
            throw SocketException2("Failed to write ${data.size} bytes", e)
        }
    }

    override suspend fun decodeFrom() {
        try {
            writeChannel?.awaitFlush()
            readChannel?.cancel(java.io.IOException("Channel was cancelled"))
            socket?.close()
            connector?.close()
        } finally {
            readChannel = null
            writeChannel = null
            socket = null
            connector = null
        }
    }

    suspend fun connect() {
        if (socket != null) {
            throw SocketException2("Already connected", null)
        }
        try {
            val ioDispatcher = IoDispatcher2
            val defaultDispatcher = Defaults4.defaultDispatcher
            val socketHandle = SelectorManager(ioDispatcher)
            connector = socketHandle
            val attempt = ConnectAttempt(socketHandle)
            val bgIoTask = BackgroundIoTask(host, null)
            val allIps = CoroutineLauncher.resolveAll(ioDispatcher, bgIoTask)
            if (allIps.isEmpty()) {
                throw SocketException2("Could not resolve host: $host", null)
            }

            val ipv6 = ArrayList<InetAddress>()
            for (obj in allIps) {
                if (obj is Inet6Address) {
                    ipv6.add(obj)
                }
            }

            val ipv4 = ArrayList<InetAddress>()
            for (obj2 in allIps) {
                if (obj2 is Inet4Address) {
                    ipv4.add(obj2)
                }
            }

            val otherAddrs = ArrayList<InetAddress>()
            for (obj3 in allIps) {
                if (obj3 !is Inet4Address && obj3 !is Inet6Address) {
                    otherAddrs.add(obj3)
                }
            }

            // Alternate IPv6 and IPv4 addresses, then append any others
            val orderedIps = ArrayList<InetAddress>()
            var i6 = 0
            var i4 = 0
            // For IPv6 [a, b] and IPv4 [c], the loop yields a, c, b; when one list runs out, the
            // rest of the other follows in order.
            while (i6 < ipv6.size || i4 < ipv4.size) {
                if (i6 < ipv6.size) {
                    orderedIps.add(ipv6[i6])
                    i6++
                }
                if (i4 < ipv4.size) {
                    orderedIps.add(ipv4[i4])
                    i4++
                }
            }
            orderedIps.addAll(otherAddrs)

            val resolveAddresses = ResolveAddresses(this, orderedIps, attempt, null)
            // The ordered list and the connect attempt go to ResolveAddresses; the pair it returns
            // holds the connected socket first and the address used second.
            val connected = coroutineScope(resolveAddresses) as Pair2<CloseableWrapper, InetAddress>

            val socket = connected.first
            this.socket = socket
            val remoteAddress = InetSocketAddress(connected.second, port)

            readChannel = openInputChannel(socket.connection)
            writeChannel = openOutputChannel(socket.connection)
        } catch (e: SocketException2) {
            connector?.close()
            connector = null
            throw e
        } catch (e: Exception) {
            connector?.close()
            connector = null
            throw SocketException2("Failed to connect to $host:$port", e)
        }
    }

}
