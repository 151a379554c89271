@file:JvmName("PortForwardNames")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The transports a port forward through a tunnel carries. */
enum class Point2 { TCP, UDP }

/** A port forward through a tunnel: a loopback port forwarded to remoteHost:remotePort over the tunnel. */
data class ResultWrapper(
    val id: String,
    val tunnelConfigId: String,
    val protocol: Point2,
    val localPort: Int,
    val remoteHost: String,
    val remotePort: Int,
)

/** The tunnel client that a forward runs over (the type the tunnels' own notes call TunnelHolder). */
typealias TunnelHolder = ConnectionTransport

/** kotlinx's CoroutineScope(context) under the app's name. */
fun createScope(context: CoroutineContext): CoroutineScope = CommonUtils.createScope(context)

/** kotlinx's MutableStateFlow(value) under the app's name. */
fun <T> wrapValue(value: T): ValueStateFlow<T> = MailScreensKt.wrapValue(value)

/** A stop action held for a running forward: closing it runs it. */
fun ValueProducer.close() {
    invoke()
}
