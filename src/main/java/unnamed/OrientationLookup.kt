package unnamed

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.toJavaAddress
import java.net.InetSocketAddress
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

/**
 * Partial: OrientationLookup's constructor and connectAsync (the SOCKS5 forward's start). The whole
 * class, which also holds an e-mail link scanner, an SQLite helper factory, editor variables and
 * other small lookups over names defined nowhere, waits in src/unbuilt.
 */
class OrientationLookup {
    /**
     * Listens on [address] as a SOCKS5 server whose connections [conn] carries over direct-tcpip
     * channels. Port 0 picks a free port; the forward's [Socks5ForwardHandler.count] is the port
     * bound.
     */
    internal suspend fun connectAsync(scope: CoroutineScope, conn: CoroutineOwner, address: InetSocketAddress): Socks5ForwardHandler {
        val selector = aSocket(SelectorManager(CoroutineDefaults.IO)).tcp()

        val server = selector.bind(address.hostString, address.port)

        // Read back from the bound channel so the handler gets the real port, such as the one
        // chosen when port 0 is requested.
        val boundAddress = server.localAddress.toJavaAddress() as InetSocketAddress
        val tracker = ChannelTracker()
        val handler = Socks5ForwardHandler(
            scope,
            conn,
            tracker,
            server,
            Objects.requireNonNull(boundAddress.hostString),
            boundAddress.port
        )
        // The accept loop, as launch takes it: a suspend (CoroutineScope) -> Unit is a Function2 once compiled.
        val acceptLoop: Any = AppBackgroundJob(handler, server, 7.toByte())
        @Suppress("UNCHECKED_CAST")
        val job = Coroutines.launch(scope, null, null, acceptLoop as (Any?, Any?) -> Any?, 3)
        handler.serverJob = job
        return handler
    }
}
