package unnamed

import com.jcraft.jsch.Proxy

/**
 * The JSch [Proxy] a profile connects through (its tunnel's or its configured proxy), handing on
 * to [proxy]; [closeWith], when given, is closed with it.
 */
class ProxyResolver(private val proxy: Proxy, private val closeWith: AutoCloseable?) : Proxy by proxy {
    override fun close() {
        proxy.close()
        closeWith?.close()
    }
}
