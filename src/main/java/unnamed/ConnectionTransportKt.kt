package unnamed

import java.io.Serializable

/**
 * Kotlin callers name the arguments of [ConnectionTransport.connect] (port, timeout, host, as its
 * implementations take them); named arguments need a Kotlin function, so this one hands on to it.
 */
fun ConnectionTransport.connect(port: Int, timeoutMs: Int, host: String): DialedConnection =
    connect(port, timeoutMs, host)

/** What a transport tells about itself: the remote address it reaches. */
fun ConnectionTransport.details(): Serializable? = remoteAddress
